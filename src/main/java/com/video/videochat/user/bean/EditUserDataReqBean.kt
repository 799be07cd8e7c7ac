/*
 * Request body for editing a user's profile, where each field defaults to null so a caller can set
 * only the fields it changes.
 */
package com.video.videochat.user.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class EditUserDataReqBean(
    @SerializedName("avatarUrl")
    val avatarUrl: String? = null,
    @SerializedName("birthday")
    val birthday: String? = null,
    @SerializedName("signature")
    val signature: String? = null,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("lang")
    val    lang: String?=null
) : BaseModel()
