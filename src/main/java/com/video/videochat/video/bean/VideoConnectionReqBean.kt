/*
 * Request body naming a call record and its start time as a Long, under Gson names.
 */
package com.video.videochat.video.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class VideoConnectionReqBean(
    @SerializedName("startTime")
    val startTime:Long,
    @SerializedName("callRecordId")
    val callRecordId: String?
): BaseModel()
