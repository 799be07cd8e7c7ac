/*
 * Base for plain dialogs that build their content in the constructor, then stretch the window to
 * full width and place it at the top, center or bottom. Show and dismiss act only while an
 * Activity context is alive and not finishing, and any exception they raise is swallowed.
 */
package com.video.videochat.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.video.videochat.R

abstract class BaseDialog : Dialog {
    var mContext: Context
    /**
     * Any non-null value, false included, gives a full-height window; only null wraps content.
     */
    var mHeightValue: Boolean? = null// null:wrap ； non-null :match

    constructor(context: Context, isMatch: Boolean? = null, style: Int = R.style.dialogTheme) : super(
        context,
        style
    ) {
        this.mContext = context
        this.mHeightValue = isMatch
        setCanceledOnTouchOutside(true)
        // initView runs inside this constructor, before a subclass's own property initializers
        // have run.
        initView()
        if (useGravity()) {
            setDialogGravity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    abstract fun initView()

    open fun useGravity(): Boolean {
        return true
    }

    open fun gravity(): Int {
        return CENTER
    }

    /**
     * Width is always full. The window attributes are read, edited and written back, and nothing
     * changes when there is no window.
     */
    open fun setDialogGravity() {
        var layoutParams: WindowManager.LayoutParams? = null
        if (window != null) {
            layoutParams = window!!.attributes
        }
        layoutParams?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = if (mHeightValue == null) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        when {
            // TOP, and any value other than CENTER or BOTTOM, ends up as Gravity.TOP.
            gravity() == CENTER -> layoutParams?.apply {
                gravity = Gravity.CENTER
            }

            gravity() == BOTTOM -> layoutParams?.apply {
                gravity = Gravity.BOTTOM
            }

            else -> {
                layoutParams?.apply {
                    gravity = Gravity.TOP
                }
            }
        }
        if (window != null) {
            window!!.attributes = layoutParams
        }
    }

    override fun show() {
        try {
            // A non-Activity context, a finishing activity or a dialog that is already showing
            // makes this a no-op.
            if (!isShowing && mContext is Activity && !(mContext as Activity).isFinishing) {
                super.show()
            }
        } catch (e: Exception) {
        }

    }

    override fun dismiss() {
        try {
            if (isShowing && mContext is Activity && !(mContext as Activity).isFinishing) {
                super.dismiss()
            }
        } catch (e: Exception) {
        }

    }

    companion object {
        const val TOP = 1
        const val CENTER = 2
        const val BOTTOM = 3
    }
}
