/*
 * Shows a confirm dialog whose message text is supplied by the caller. Cancel just closes it, and
 * confirm closes it and then runs the optional callback.
 */
package com.video.videochat.setting.dialog

import android.content.Context
import android.view.LayoutInflater
import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogCommonLayoutBinding

class CommonDialog(context: Context, var callback: (() -> Unit?)?) : BaseDialog(context) {

    private lateinit var mViewBind: DialogCommonLayoutBinding
    override fun initView() {
        mViewBind = DialogCommonLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        mViewBind.tvCancel.setOnClickListener {
            dismiss()
        }
        mViewBind.tvConfirm.setOnClickListener {
            dismiss()
            callback?.invoke()
        }
    }

    /**
     * mViewBind is assigned only in initView, so calling this before initView has run throws the
     * lateinit uninitialised-property error.
     */
    fun bindViewData(desc: String) {
        mViewBind.tvDesc.text = desc
    }
}
