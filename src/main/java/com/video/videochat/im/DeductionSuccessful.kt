/*
 * InAppMessage subtype wrapping a nullable MsgItemBean; equals delegates to msgItem.
 */
package com.video.videochat.im

import com.video.videochat.im.bean.MsgItemBean

data class DeductionSuccessful(var msgItem: MsgItemBean? = null) : InAppMessage()
