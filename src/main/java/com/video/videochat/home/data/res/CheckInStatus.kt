/*
 * Holds a check-in state whose three nullable fields default to 0, 0 and false.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName

data class CheckInStatus(
    @SerializedName("number")
    val number: Int? = 0,
    @SerializedName("status")
    val status: Int? = 0,
    @SerializedName("isToday")
    val isToday: Boolean? = false
)
