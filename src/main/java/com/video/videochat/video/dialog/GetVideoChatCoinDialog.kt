/*
 * Modal dialog that shows a user's avatar and nickname with confirm and cancel buttons, each of
 * which runs its callback and closes the dialog. Back press and outside touch are disabled, so the
 * user has to choose a button. The binding is assigned in initView and read in init.
 */
package com.video.videochat.video.dialog

import android.content.Context
import android.view.LayoutInflater
import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogGetVideoChatCoinLayoutBinding
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.home.data.UserInfoBean

/**
 *  @param confirm 确定领取按钮回调
 *  @param cancel 取消按钮回调
 */
class GetVideoChatCoinDialog(
    context: Context,
    var userInfo: UserInfoBean,
    var confirm: () -> Unit,
    var cancel: () -> Unit
) : BaseDialog(context) {

    lateinit var mViewBind: DialogGetVideoChatCoinLayoutBinding

    /**
     * Reads mViewBind, so initView must already have assigned it; reading a lateinit before
     * assignment throws UninitializedPropertyAccessException.
     */
    init {
        mViewBind.ivAvatar.loadCircleImage(userInfo.avatarUrl)
        mViewBind.tvNickName.text = userInfo.nickname
    }

    override fun initView() {
        mViewBind = DialogGetVideoChatCoinLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Cancel runs its callback before dismissing, but confirm dismisses first; keep this order
        // if a callback depends on whether the dialog is still showing.
        mViewBind.tvCancel.setOnClickListener {
            cancel.invoke()
            dismiss()
        }

        mViewBind.tvConfirm.setOnClickListener {
            dismiss()
            confirm.invoke()
        }
    }
}
