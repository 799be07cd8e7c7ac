/*
 * Shows a dialog whose close, avatar-area and re-upload controls are wired when BaseDialog calls
 * initView. The optional block is the only hook for the upload action. The avatar area runs it
 * while the dialog stays open, and re-upload runs it after dismissing.
 */
package com.video.videochat.setting.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogUploadAvatarBinding

class UploadAvatarDialog(context: Context, var block: (() -> Unit)?) : BaseDialog(context) {
    lateinit var viewBinding: DialogUploadAvatarBinding

    override fun initView() {
        viewBinding = DialogUploadAvatarBinding.inflate(LayoutInflater.from(mContext))
        setContentView(viewBinding.root)

        viewBinding.close.setOnClickListener {
            dismiss()
        }
        // Tapping the avatar area runs the callback without dismissing, so the dialog is still
        // showing when the callback returns.
        viewBinding.avatarLayout.setOnClickListener {
            block?.invoke()
        }
        // Re-upload dismisses before invoking the callback. With a null block, it only closes the
        // dialog.
        viewBinding.reUpload.setOnClickListener {
            dismiss()
            block?.invoke()
        }
    }

    override fun gravity(): Int {
        return Gravity.LEFT
    }
}
