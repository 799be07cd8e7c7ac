/*
 * Pay callback for a resent text message. Invoking it charges through payForChat with the item's
 * content as the third argument.
 */
package com.video.videochat.im.activity

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.video.videochat.im.bean.MsgItemBean

internal class PayTextAction(
    private val activity: ChatMessageActivity,
    private val model: MsgItemBean
) : () -> Unit {

    override fun invoke() {
        activity.mViewModel.payForChat(
            MsgTypeEnum.text.value,
            activity.mAnchorId,
            model.content
        )
    }
}
