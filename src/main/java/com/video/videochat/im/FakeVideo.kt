/*
 * Data-class message around an optional MsgItemBean, which stays mutable through var.
 */
package com.video.videochat.im

import com.video.videochat.im.bean.MsgItemBean

data class FakeVideo(var msgItem: MsgItemBean? = null) : InAppMessage()
