/*
 * Shows a fixed dialog whose content is the inflated intimacy layout. No click listeners or data
 * binding are attached here.
 */
package com.video.videochat.setting.dialog

import android.content.Context
import android.view.LayoutInflater
import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogIntimacyLayoutBinding

class IntimacyDialog(context: Context) : BaseDialog(context) {
    override fun initView() {
        val binding = DialogIntimacyLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
    }
}
