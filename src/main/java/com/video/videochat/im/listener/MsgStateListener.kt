/*
 * Callbacks for a message's sending state and its final send result.
 */
package com.video.videochat.im.listener

import com.video.videochat.im.bean.MsgItemBean

interface MsgStateListener {
    fun onMsgSending(message: MsgItemBean,errorCode:Int = 0)
    fun onMsgSendResult(message: MsgItemBean)
}
