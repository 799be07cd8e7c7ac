/*
 * Gson-mapped attendance data: a nullable list of CheckInStatus entries, a nullable Reward list,
 * and a nullable checkInButton integer code.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

data class UserAttendanceValueResBean(
        @SerializedName(value = "checkInStatus") val checkInStatus: List<CheckInStatus>? = null,
        @SerializedName(value = "rewards") val rewards: ArrayList<Reward>? = null,
        @SerializedName(value = "checkInButton") val checkInButton: Int? = 0
) :BaseResBean() {
}
