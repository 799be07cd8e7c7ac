package com.video.videochat.home.data.req

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/**
 * 视频匹配-结果 VideoMatchingInfoReqBean
 */
data class VideoMatchingInfoReqBean (
        @SerializedName("anchorId")
        var anchorId: String?,
        @SerializedName("matchType")
        var matchType: Int,
        @SerializedName("matchResult")
        var matchResult: Int

): BaseModel()
