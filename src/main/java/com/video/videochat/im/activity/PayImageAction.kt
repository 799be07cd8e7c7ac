package com.video.videochat.im.activity

import com.drake.brv.BindingAdapter
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.video.videochat.im.bean.MsgItemBean

/**
 * Pay callback for an image, holding the view holder rather than the model.
 */
internal class PayImageAction(
    private val activity: ChatMessageActivity,
    private val holder: BindingAdapter.BindingViewHolder
) : () -> Unit {

    override fun invoke() {
        activity.mViewModel.payForChat(
            MsgTypeEnum.image.value,
            activity.mAnchorId,
            null,
            holder.getModel<MsgItemBean>().picOriginalUrl
        )
    }
}
