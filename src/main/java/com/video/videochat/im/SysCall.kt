/*
 * InAppMessage subtype wrapping an optional MsgItemBean; equality compares that bean.
 */
package com.video.videochat.im

import com.video.videochat.im.bean.MsgItemBean

data class SysCall(var msgItem: MsgItemBean? = null) : InAppMessage()
