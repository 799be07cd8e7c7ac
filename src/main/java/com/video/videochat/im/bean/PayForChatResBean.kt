package com.video.videochat.im.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

/**
 * 付费聊天
 */
data class PayForChatResBean constructor(
    var isSuccess: Boolean = true,
    @SerializedName("content")
    var content: String?,
    //付费聊天的类型
    var type: Int,
    //资源url
    var url: String?,
    //语音时长
    var audioTime: Long? = 0,

    var errCode: Int = -1,

    var errMsg: String? = "",

    ) : BaseResBean()
