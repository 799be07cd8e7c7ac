/*
 * Two-button confirmation dialog: cancel only closes it, while confirm closes it and then runs the
 * optional callback, so with a null callback confirm behaves like cancel.
 */
package com.video.videochat.video.dialog

import android.content.Context
import android.view.LayoutInflater
import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogExitVideoChatLayoutBinding

class EndVideoChatDialog(context: Context, var callback: (() -> Unit)?) : BaseDialog(context) {
    override fun initView() {
        // The binding stays local because only the click listeners set up here use the views.
        val mViewBind = DialogExitVideoChatLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)

        mViewBind.tvCancel.setOnClickListener {
            dismiss()
        }

        mViewBind.tvConfirm.setOnClickListener {
            dismiss()
            callback?.invoke()
        }
    }
}
