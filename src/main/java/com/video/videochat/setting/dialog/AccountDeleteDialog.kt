/*
 * Asks the user to confirm deleting the account. Cancel only closes the dialog, while confirm
 * closes it and then runs the optional callback.
 */
package com.video.videochat.setting.dialog

import android.content.Context
import android.view.LayoutInflater
import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogAcccountDeleteLayoutBinding

class AccountDeleteDialog(context: Context, var callback: (() -> Unit?)?) : BaseDialog(context) {
    override fun initView() {
        val mViewBind = DialogAcccountDeleteLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        mViewBind.tvCancel.setOnClickListener {
            dismiss()
        }
        mViewBind.tvConfirm.setOnClickListener {
            dismiss()
            // If the callback is null, confirm behaves the same as cancel.
            callback?.invoke()
        }
    }
}
