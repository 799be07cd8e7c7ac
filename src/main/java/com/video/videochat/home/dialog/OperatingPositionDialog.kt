/*
 * Shows a promotional message from a MsgItemBean and acts on its link when confirm is tapped.
 * setData must come first: it stores the message, fills or hides each view, and can lock the
 * dialog open; until then confirm does nothing. The confirm handler picks an action by linkType:
 * coin or VIP purchase screens, an in-app WebActivity page, or an external viewer, optionally with
 * user details added.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View

import com.video.videochat.WebActivity
import com.video.videochat.base.BaseDialog
import com.video.videochat.constants.IntegerType
import com.video.videochat.constants.UserConfig
import com.video.videochat.constants.VipCoinRefer
import com.video.videochat.databinding.DialogOperatingPositionLayoutBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinBuyActivity
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.im.bean.MsgItemBean

class OperatingPositionDialog constructor(context: Context) :
        BaseDialog(context) {

    lateinit var mViewBind: DialogOperatingPositionLayoutBinding
    private var mMsgData: MsgItemBean? = null

    override fun initView() {
        mViewBind = DialogOperatingPositionLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        mViewBind.ivClose.setOnClickListener {
            dismiss()
        }
        mViewBind.tvConfirm.setOnClickListener {
            if (null == mMsgData){
                return@setOnClickListener
            }
            // url and linkType come from the stored message; the !! holds because the null case
            // returned above.
            val url = mMsgData!!.url
            // A null url just closes the dialog, whatever the linkType.
            if (url == null){
                dismiss()
                return@setOnClickListener
            }
            when (mMsgData!!.linkType) {
                NO_JUMP -> {
                    dismiss()
                }
                // Literal 1 matches APP_JUMP; the url picks the screen by equaling
                // IntegerType.One's or Two's index as text, and any other url only dismisses.
                1 -> {
                    if (mMsgData?.url == IntegerType.One.index.toString()){
                        CoinBuyActivity.startActivity(mContext, VipCoinRefer.JUMP_SYSTEM_NOTICE)
                    } else if (mMsgData?.url == IntegerType.Two.index.toString()){
                        CoinVipGiftActivity.startActivity(mContext, CoinVipGiftType.VIP, payRefer = VipCoinRefer.JUMP_SYSTEM_NOTICE)
                    }
                    dismiss()
                }
                // This branch leaves the dialog open after starting WebActivity.
                H5_INSIDE_LINK ->{
                    WebActivity.startActivity(mContext, url, mMsgData!!.title)
                }
                H5_INSIDE_ARGUMENTS_LINK -> {
                    val bean = UserInfoBean()
                    bean.userId = UserConfig.userId
                    bean.avatarUrl = UserConfig.avatarUrl
                    // UserConfig.sex must be non-null here, or the !! throws.
                    bean.sex = UserConfig.sex!!
                    bean.nickname = UserConfig.nickname
                    bean.identity = UserConfig.accountType
                    WebActivity.startActivity(mContext, url, mMsgData!!.title, bean)
                    dismiss()
                }
                H5_EXTERNAL_LINK -> {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // Opens only if some activity resolves the VIEW intent; otherwise the dialog
                    // just closes.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                    dismiss()
                }
                H5_EXTERNAL_ARGUMENTS_LINK -> {
                    // Appends the user id as a query: url a/b with userId 42 becomes
                    // a/b?userId=42.
                    val uri = Uri.parse("$url?userId=${UserConfig.userId}")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                    dismiss()
                }
                else -> {
                }
            }
        }
    }

    fun setData(msgData: MsgItemBean){
        mMsgData = msgData
        // closeButtonStatus 0 shows the close icon; any other value hides it and blocks cancelling
        // by back key or outside touch.
        mViewBind.ivClose.visibility = if (msgData.closeButtonStatus == 0){
            View.VISIBLE
        } else {
            //不可关闭弹框
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            View.GONE
        }
        // Hidden for a null or empty picUrl, while the image is loaded for any non-null value.
        mViewBind.ivOperation.visibility = if (msgData.picUrl.isNullOrEmpty()){
            View.GONE
        } else {
            View.VISIBLE
        }
        msgData.picUrl?.let { mViewBind.ivOperation.loadImage(it, 0) }
        // Title, content and button each hide when null or empty, and set their text only when
        // shown.
        mViewBind.tvOperationTitle.visibility = if (msgData.title.isNullOrEmpty()){
            View.GONE
        } else {
            mViewBind.tvOperationTitle.text = msgData.title
            View.VISIBLE
        }
        mViewBind.tvOperationDesc.visibility = if (msgData.content.isNullOrEmpty()){
            View.GONE
        } else {
            mViewBind.tvOperationDesc.text = msgData.content
            View.VISIBLE
        }
        mViewBind.tvConfirm.visibility = if (msgData.button.isNullOrEmpty()){
            View.GONE
        } else {
            mViewBind.tvConfirm.text = msgData.button
            View.VISIBLE
        }
    }

    companion object {
        /**
         * linkType values matched by the confirm handler.
         */
        const val NO_JUMP = 0
        const val APP_JUMP = 1
        //内链H5
        const val H5_INSIDE_LINK = 4
        //内链H5带用户参数
        const val H5_INSIDE_ARGUMENTS_LINK = 5

        //外链H5
        const val H5_EXTERNAL_LINK = 6
        //外链H5带用户参数
        const val H5_EXTERNAL_ARGUMENTS_LINK = 7
    }
}
