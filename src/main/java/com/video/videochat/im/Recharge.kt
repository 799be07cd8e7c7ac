/*
 * InAppMessage subtype carrying an optional MsgItemBean, null when built without arguments.
 */
package com.video.videochat.im

import com.video.videochat.im.bean.MsgItemBean

data class Recharge(var msgItem: MsgItemBean? = null) : InAppMessage()
