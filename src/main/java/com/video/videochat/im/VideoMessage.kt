/*
 * Data-class message holding a nullable MsgItemBean, null unless passed in.
 */
package com.video.videochat.im

import com.video.videochat.im.bean.MsgItemBean

data class VideoMessage(var msgItem: MsgItemBean? = null) : InAppMessage()
