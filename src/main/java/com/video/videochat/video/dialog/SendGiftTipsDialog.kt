/*
 * Bottom-anchored tip dialog that shows a user's avatar and nickname above one tappable tip, which
 * runs the optional callback and then closes the dialog. The views are bound in initView and
 * filled in init, and setDialogGravity positions and styles the window.
 */
package com.video.videochat.video.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.blankj.utilcode.util.SizeUtils
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogSendGiftTipsLayoutBinding
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.home.data.UserInfoBean

class SendGiftTipsDialog(context: Context, var userInfo: UserInfoBean, var callback: (() -> Unit)?) :
    BaseDialog(context) {

    lateinit var mViewBind: DialogSendGiftTipsLayoutBinding

    /**
     * This needs mViewBind to be assigned by initView before it runs, because a lateinit read
     * before assignment throws.
     */
    init {
        mViewBind.ivAvatar.loadCircleImage(userInfo.avatarUrl)
        mViewBind.tvNickName.text = userInfo.nickname
    }

    override fun initView() {
        mViewBind = DialogSendGiftTipsLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)

        mViewBind.tvSendGiftTips.setOnClickListener {
            callback?.invoke()
            dismiss()
        }
    }

    /**
     * The window is full width with wrapped height and sits at the bottom; with bottom gravity, y
     * lifts it 15dp above the screen edge.
     */
    override fun setDialogGravity() {
        window?.setGravity(Gravity.BOTTOM)
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes?.y = SizeUtils.dp2px(15f)
        // Writing the attributes back applies the new width, height and offset; a dim of zero
        // leaves the content behind fully visible.
        window?.attributes = attributes
        window?.setWindowAnimations(R.style.topAndBottomAnimation)
        window?.setDimAmount(0f)
    }
}
