/*
 * Builds a confirm/cancel dialog from view binding; initView sets the content view and wires both
 * buttons.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.StringRes
import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogDeleteCommentLayoutBinding

/**
 * Asks before deleting a comment or moment; confirm closes the dialog and runs onConfirm.
 */
class DeleteCommentDialog(context: Context, private val onConfirm: () -> Unit) : BaseDialog(context) {
    private lateinit var mViewBind: DialogDeleteCommentLayoutBinding

    override fun initView() {
        mViewBind = DialogDeleteCommentLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        mViewBind.tvCancel.setOnClickListener {
            dismiss()
        }
        mViewBind.tvConfirm.setOnClickListener {
            // The dialog is dismissed first, so onConfirm runs with it already closed.
            dismiss()
            onConfirm()
        }
    }

    /**
     * Reads mViewBind, which initView assigns, so call this only after initView has run.
     */
    fun setTips(@StringRes tips: Int) {
        mViewBind.tvDesc.setText(tips)
    }
}
