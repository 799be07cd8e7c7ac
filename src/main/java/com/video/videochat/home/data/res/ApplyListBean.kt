package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/**
 * isReply and commentId carry no SerializedName, so Gson matches them by their Kotlin names. Gson
 * skips Kotlin defaults, so isReply arrives false when the key is missing.
 */
data class ApplyListBean(
    @SerializedName("applyUserId")
    var applyUserId: String?,
    @SerializedName("applyUserNickname")
    var applyUserNickname: String?,
    @SerializedName("applyToUserId")
    var applyToUserId: String?,
    @SerializedName("applyToUserNickname")
    var applyToUserNickname: String?,
    @SerializedName("applyCommentId")
    var applyCommentId: String?,
    @SerializedName("applyContent")
    var applyContent: String?,
    @SerializedName("createdAt")
    var createdAt: String?,
    var isReply: Boolean = false,
    var commentId: String?,
) : BaseModel() {
    // Also written as reply: the same flag (setter renamed on the JVM, where isReply's setter
    // already has the name setReply).
    var reply: Boolean
        get() = isReply
        @JvmName("reply") set(value) { isReply = value }
}
