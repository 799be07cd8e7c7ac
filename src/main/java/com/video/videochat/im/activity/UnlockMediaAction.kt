/*
 * When invoked, asks the chat activity's view model to pay for this message's media, passing its
 * mediaId converted to a string.
 */
package com.video.videochat.im.activity

import com.video.videochat.im.bean.MsgItemBean

/**
 * 解锁媒体消息的逻辑
 */
internal class UnlockMediaAction(
    private val chatActivity: ChatMessageActivity,
    private val model: MsgItemBean
) : () -> Unit {
    override fun invoke() {
        chatActivity.mViewModel.payChatMedia(model.mediaId.toString())
    }
}
