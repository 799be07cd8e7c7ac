/*
 * Data-class message holding a nullable MsgItemBean; hashCode and equals follow it.
 */
package com.video.videochat.im

import com.video.videochat.im.bean.MsgItemBean

data class ReceiveGift(var msgItem: MsgItemBean? = null) : InAppMessage()
