/*
 * Data-class InAppMessage carrying a nullable, reassignable MsgItemBean, defaulting to null.
 */
package com.video.videochat.im

import com.video.videochat.im.bean.MsgItemBean

data class HangupVideo(var msgItem: MsgItemBean? = null) : InAppMessage()
