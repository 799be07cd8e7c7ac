/*
 * Defines the hang-up request body that Gson writes under the named keys, carrying room, peer
 * user, call record, duration and a numeric reason.
 */
package com.video.videochat.video.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/**
 * Both `duration` and `hangupReason` default to 0, a value the reason list below does not include;
 * that list mirrors VideoHangUpCode's labels.
 */
data class HangUpReqBean(
    @SerializedName("roomId") val roomId: String?,
    @SerializedName("toUserId") val toUserId: String?,
    @SerializedName("callRecordId") val callRecordId: String?,
    @SerializedName("duration") val duration: Long = 0L,
    /**
     * "取消呼叫（呼叫者视角）": 1
    "拒絕接听（呼叫者视角）": 2
    "占线": 3
    "超时": 4
    "通话中挂断（呼叫者视角）": 5
    "通话中挂断（被呼叫者视角）": 6
    "余额不足（无法挂断）": 7
    "接通失败": 9
    "违规": 10
    "呼叫速率限制|取消接听（主播視角）": 11
    "未接听（未接通）": 12
    "首帧未接通（已接通）": 13
     */
    @SerializedName("hangupReason") val hangupReason: Int = 0,


    ) : BaseModel() {

}
