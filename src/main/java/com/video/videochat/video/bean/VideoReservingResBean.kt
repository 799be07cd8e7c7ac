/*
 * Reply to the reserving request: the user's balance as an Int, declared default 0.
 */
package com.video.videochat.video.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

data class VideoReservingResBean(
    @SerializedName("userBalance")
    var userBalance:Int = 0,
) : BaseResBean()
