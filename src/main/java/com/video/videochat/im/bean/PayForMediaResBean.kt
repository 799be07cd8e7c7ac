/*
 * Response model parsed from JSON, holding a success flag, a media id and an error code.
 */
package com.video.videochat.im.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

/**
 * Every field has a default, so a missing isSuccess key reads as true and a missing errorCode as
 * 0.
 */
data class PayForMediaResBean(
    @SerializedName("isSuccess")
    var isSuccess: Boolean = true,
    @SerializedName("mediaId")
    var mediaId: String? = "",
    @SerializedName("errorCode")
    var errorCode: Int? = 0,
):BaseResBean()
