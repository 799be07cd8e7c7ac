/*
 * Tip dialog whose join button runs the block passed at construction, then dismisses, so the block
 * always runs before the dialog closes.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.view.LayoutInflater

import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogPremiumOpenTipBinding

class PremiumOpenTipDialog(mContext: Context, val block:()->Unit) :
    BaseDialog(mContext) {

    lateinit var mViewBind: DialogPremiumOpenTipBinding

    override fun gravity(): Int = 2

    override fun initView() {
        mViewBind = DialogPremiumOpenTipBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        mViewBind.tvJoinNow.setOnClickListener {
            block()
            dismiss()
        }
    }

}
