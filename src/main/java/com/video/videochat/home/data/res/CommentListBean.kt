/*
 * Represents one comment: its author's profile fields, the comment text and creation time, and a
 * nested applyList of ApplyListBean entries.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/**
 * Only sex has a default value, so every other property must be passed on construction, though
 * each may be null.
 */
data class CommentListBean(
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("nickname")
    var nickname: String?,
    @SerializedName("avatarUrl")
    var avatarUrl: String?,
    @SerializedName("sex")
    var sex: Int = 0,
    @SerializedName("age")
    var age: String?,
    @SerializedName("pictureFrame")
    var pictureFrame: String?,
    @SerializedName("commentId")
    var commentId: String?,
    @SerializedName("content")
    var content: String?,
    @SerializedName("createdAt")
    var createdAt: String?,
    @SerializedName("applyList")
    var applyList: MutableList<ApplyListBean>?
): BaseModel()
