package com.video.videochat.home.data.req

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/**
 * 用户照片 UserPhotoReqBean
 */
data class UserPhotoReqBean(
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("orderBy")
    var orderBy: Int = 2,
): BaseModel()
