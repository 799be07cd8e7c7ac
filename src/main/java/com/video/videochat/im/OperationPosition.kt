/*
 * InAppMessage subtype wrapping an optional MsgItemBean; copy() can replace it.
 */
package com.video.videochat.im

import com.video.videochat.im.bean.MsgItemBean

data class OperationPosition(var msgItem: MsgItemBean? = null) : InAppMessage()
