/*
 * Reply to a call request, read by Gson field name: a free-call count declared as 0 by default,
 * plus two nullable ids.
 */
package com.video.videochat.video.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

data class VideoCallResBean(
    @SerializedName("freeVideoTimes")
    var freeVideoTimes: Int = 0,
    @SerializedName("callRecordId")
    var callRecordId: String?,
    @SerializedName("answerUserId")
    var answerUserId: String?,
) : BaseResBean()
