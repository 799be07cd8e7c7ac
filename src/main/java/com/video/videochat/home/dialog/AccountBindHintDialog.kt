/*
 * Shows a dialog built from DialogAccountBindHintBinding whose tv_account_btn button runs the
 * caller's block and then dismisses the dialog.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogAccountBindHintBinding

class AccountBindHintDialog(context: Context,val block: () -> Unit): BaseDialog(context),
    View.OnClickListener {
    /**
     * Set in initView; reading it before then throws.
     */
    lateinit var mViewBind: DialogAccountBindHintBinding

    override fun initView() {
        mViewBind = DialogAccountBindHintBinding.inflate(LayoutInflater.from(mContext))
        mViewBind.tvAccountBtn.setOnClickListener(this)
        setContentView(mViewBind.root)
    }

    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                R.id.tv_account_btn -> {
                    // The block runs before dismiss, so it executes while the dialog is still
                    // showing.
                    block.invoke()
                   dismiss()
                }
            }
        }
    }

    override fun gravity(): Int {
        return 3
    }
}
