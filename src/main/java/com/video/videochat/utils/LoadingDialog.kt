/*
 * Shows a dialog whose content is an animation from a raw resource, started once initView builds
 * the view and cancelled in dismiss before closing.
 */
package com.video.videochat.utils

import android.content.Context
import android.view.LayoutInflater
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogLoadingBinding

class LoadingDialog(context: Context) : BaseDialog(context) {

    private lateinit var viewBinding: DialogLoadingBinding

    override fun initView() {
        viewBinding = DialogLoadingBinding.inflate(LayoutInflater.from(mContext))
        setContentView(viewBinding.root)
        viewBinding.loadingView.setAnimation(R.raw.refresh_loading)
        viewBinding.loadingView.playAnimation()
    }

    /**
     * Needs initView to have run first, since viewBinding is lateinit.
     */
    override fun dismiss() {
        viewBinding.loadingView.cancelAnimation()
        super.dismiss()
    }
}
