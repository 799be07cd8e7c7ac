/*
 * Gives every floating view a common shape. The subclass names its layout and wires it in
 * initView, bindData takes the message to show, and openPage and closePage hook the showing and
 * hiding of the view.
 */
package com.video.videochat.home.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.video.videochat.im.bean.MsgItemBean

/**
 * Base of the floating call views that FloatingView places over the current activity. The layout
 * of getLayoutId is inflated into this view and handed to initView from the constructor.
 */
abstract class BaseFloatView(context: Context, attr: AttributeSet?, def: Int) :
    FrameLayout(context, attr, def) {
    var mListener: IViewListener? = null
    lateinit var mActivity: Activity
    var mMsgItem: MsgItemBean? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    /**
     * This runs before any subclass property initializer, so getLayoutId and initView must not
     * depend on subclass fields set in their declarations.
     */
    init {
        // When the view is built from a non-Activity context, mActivity stays unset and reading it
        // throws until it is assigned.
        if (context is Activity) {
            mActivity = context
        }
        val view = LayoutInflater.from(context).inflate(getLayoutId(), this, false)
        addView(view)
        initView(view)
    }

    abstract fun initView(view: View)

    abstract fun bindData(activity: Activity, msgItem: MsgItemBean)

    abstract fun getLayoutId(): Int

    fun setListener(listener: IViewListener?) {
        mListener = listener
    }

    open fun openPage() {}

    open fun closePage() {}
}
