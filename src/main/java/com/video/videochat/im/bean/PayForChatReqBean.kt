/*
 * Request body pairing a target user id with message content; isFastReplay is a string flag that
 * stays "0" unless set.
 */
package com.video.videochat.im.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class PayForChatReqBean(
    @SerializedName("toUserId") var toUserId: String?,
    @SerializedName("content") var content: String?,
    @SerializedName("isFastReplay") var isFastReplay: String? = "0",
) : BaseModel()
