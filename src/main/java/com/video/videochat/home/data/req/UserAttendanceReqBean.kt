package com.video.videochat.home.data.req

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/**
 * 用户签到列表请求  UserAttendanceReqBean
 */
class UserAttendanceReqBean (
    @SerializedName("columnsSize")
    val columnsSize: Int,
) : BaseModel()
