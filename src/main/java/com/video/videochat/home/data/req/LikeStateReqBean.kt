/*
 * Request body that names one moment by its momentId and carries nothing else.
 */
package com.video.videochat.home.data.req

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class LikeStateReqBean(
    @SerializedName("momentId")
    val momentId: String?,
) : BaseModel()
