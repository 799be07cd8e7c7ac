package com.video.videochat.user.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

data class RegisterResBean(
    @SerializedName("userId")
    var userId: String? = null,

    @SerializedName("avatarUrl")
    var avatarUrl: String?,

    @SerializedName("nick")
    var nick: String?,

    @SerializedName("sex")
    var sex: Int = 0,

    @SerializedName("accountType")
    var accountType: Int = 0,

    @SerializedName("createdAt")
    var createdAt: Long = 0,

    @SerializedName("lang")
    var lang: String?,

    @SerializedName("onOffDoNotDisturb")
    var onOffDoNotDisturb: Int,

    @SerializedName("token")
    var token: String?,

    @SerializedName("faceToken")
    var imToken: String?,

    @SerializedName("defaultIndext")
    var appName: String?,

): BaseResBean()
