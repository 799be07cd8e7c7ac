package com.video.videochat.home.data.req

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/**
 * 视频匹配-冻结 VideoMatchingFreezeReqBean
 */
data class VideoMatchingFreezeReqBean (
        @SerializedName("matchType")
        var matchType: Int
): BaseModel()
