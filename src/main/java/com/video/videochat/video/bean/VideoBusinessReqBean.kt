package com.video.videochat.video.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/**
 * 视频通话业务请求bean
 */
data class VideoBusinessReqBean(
    @SerializedName("businessType") val businessType: Int = 0,//业務類型
    @SerializedName("callRecordId") val callRecordId: String?,

) : BaseModel()
