package com.video.videochat.im

import com.video.videochat.im.bean.MsgItemBean

/**
 * 内部逻辑的事件定义
 *
 */
data class ViolationNotify(
    var msgItem: MsgItemBean? = null
) : InAppMessage()
