/*
 * Carries a user's cover images parsed by Gson: id comes from "userId", and both image sets, plain
 * and natural, have a current URL, a pending URL and a status.
 */
package com.video.videochat.user.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class UserCoverResBean(
    @SerializedName("userId")
    val id: String?,
    @SerializedName("avatarUrl")
    val avatarUrl: String?,
    @SerializedName("pendingAvatarUrl")
    val pendingAvatarUrl: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("naturalAvatarUrl")
    val naturalAvatarUrl: String?,
    @SerializedName("naturalPendingAvatarUrl")
    val naturalPendingAvatarUrl: String?,
    @SerializedName("naturalStatus")
    val naturalStatus: Int?,
) : BaseModel()
