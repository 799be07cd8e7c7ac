package com.video.videochat.video.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/*
 * 视频聊天保留接口 数据
 * @property callRecordId String?
 * @constructor
 */
data class VideoReservingReqBean(
    @SerializedName("callRecordId")
    val callRecordId:String?
):BaseModel()
