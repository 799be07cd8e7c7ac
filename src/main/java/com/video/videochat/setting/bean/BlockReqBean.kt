package com.video.videochat.setting.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.ReqHeader

/**
 * 添加黑名单
 * toUserId 拉黑的用户id
 * */
data class BlockReqBean(
    @SerializedName("toUserId")
    var toUserId: String?,
) : ReqHeader()
