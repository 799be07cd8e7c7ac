package com.video.videochat.api.bean

import com.google.gson.annotations.SerializedName

/**
 * 返回头文件实体
 */
data class ResHeader(@SerializedName("header") var accessToken: String?) : BaseModel()
