package com.video.videochat.im.activity

import com.drake.brv.BindingAdapter
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.video.videochat.im.bean.MsgItemBean

/**
 * Pay callback for an image. The row's model is taken when the prompt is made, so a holder
 * rebound to another row before the user confirms still pays for this image.
 */
internal class PayImageAction(
    private val activity: ChatMessageActivity,
    private val holder: BindingAdapter.BindingViewHolder
) : () -> Unit {

    private val model: MsgItemBean = holder.getModel()

    override fun invoke() {
        activity.mViewModel.payForChat(
            MsgTypeEnum.image.value,
            activity.mAnchorId,
            null,
            model.picOriginalUrl
        )
    }
}
