package com.video.videochat.video.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/**
 * 发起通话
 * @property toUserId String?
 * @property roomId String?
 * @property triggerType Int
 * @constructor
 */
data class VideoCallReqBean(
    @SerializedName("toUserId")
    val toUserId: String?,
    @SerializedName("roomId")
    val roomId: String?,
    @SerializedName("triggerType")
    val triggerType: Int = -1
) : BaseModel()
