/*
 * Data-class InAppMessage holding an optional MsgItemBean, null unless supplied.
 */
package com.video.videochat.im

import com.video.videochat.im.bean.MsgItemBean

data class AnchorCall(var msgItem: MsgItemBean? = null) : InAppMessage()
