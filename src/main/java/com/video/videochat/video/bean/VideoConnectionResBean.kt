/*
 * Reply with a start time and heartbeat interval as the fields stand; declared defaults are 5 and
 * 0.
 */
package com.video.videochat.video.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

data class VideoConnectionResBean(
    @SerializedName("startTime")
    var startTime:Long = 5,
    @SerializedName("hearBeatInterval")
    var hearBeatInterval:Int = 0,
):BaseResBean()
