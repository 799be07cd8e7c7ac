/*
 * Single-button notice dialog: tapping tvIKnow runs the required block and then closes the dialog,
 * so anything the caller must do after the user acknowledges the notice belongs in block.
 */
package com.video.videochat.video.dialog

import android.content.Context
import android.view.LayoutInflater
import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogVpnTipsLayoutBinding

class VpnTipsDialog(context: Context, var block: () -> Unit) : BaseDialog(context) {
    override fun initView() {
        val mViewBind = DialogVpnTipsLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)

        mViewBind.tvIKnow.setOnClickListener {
            block.invoke()
            dismiss()
        }
    }
}
