package com.video.videochat.home.data.req

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/**
 * 订阅面板奖励 SubRewardReqBean
 */
data class SubRewardReqBean (
    @SerializedName("type")
    val type: Int,
): BaseModel()
