/*
 * Gson-mapped check-in reply whose nullable checkInResult flag reports the attendance outcome.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class UserAttendanceResBean(
        @SerializedName(value = "checkInResult") val checkInResult: Boolean? = false) : BaseModel(){
}
