/*
 * Holds the nullable token that a token-refresh response carries under the key "token".
 */
package com.video.videochat.user.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

data class RefreshTokenResBean(
    @SerializedName("token")
    var token: String?,
) : BaseResBean(
) {
}
