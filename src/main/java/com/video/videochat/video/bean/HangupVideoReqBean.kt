/*
 * Defines the Gson request body that names the calling user and the called anchor for a video
 * hang-up.
 */
package com.video.videochat.video.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class HangupVideoReqBean(
    @SerializedName("userId") val userId: String?,//主叫用户ID
    @SerializedName("anchorId") val anchorId: String?,//被呼叫主播ID
) : BaseModel()
