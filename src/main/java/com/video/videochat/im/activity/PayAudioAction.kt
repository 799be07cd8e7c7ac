/*
 * Pay callback for a resent voice message. Invoking it charges through payForChat with the clip's
 * uri and duration, as held by the item given when the action was built.
 */
package com.video.videochat.im.activity

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.video.videochat.im.bean.MsgItemBean

internal class PayAudioAction(
    private val activity: ChatMessageActivity,
    private val model: MsgItemBean
) : () -> Unit {

    override fun invoke() {
        activity.mViewModel.payForChat(
            MsgTypeEnum.audio.value,
            activity.mAnchorId,
            url = model.audioUri,
            audioTime = model.audioDuration,
        )
    }
}
