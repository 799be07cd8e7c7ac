package com.video.videochat.home.data.req

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/**
 * 获取用户信息 UserInfoReqBean
 */
data class UserInfoReqBean(
    @SerializedName("userId")
    val userId: String?,
) : BaseModel()
