/*
 * Data-class InAppMessage around a nullable MsgItemBean that callers may reassign.
 */
package com.video.videochat.im

import com.video.videochat.im.bean.MsgItemBean

data class RechargeSuccess(var msgItem: MsgItemBean? = null) : InAppMessage()
