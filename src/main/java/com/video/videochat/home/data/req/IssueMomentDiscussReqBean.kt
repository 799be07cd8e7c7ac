/*
 * Request body for posting a comment on a moment, holding momentId, the text in content and a
 * commentId; every field is nullable.
 */
package com.video.videochat.home.data.req

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class IssueMomentDiscussReqBean(
    @SerializedName("momentId")
    val momentId: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("commentId")
    val commentId: String?,
) : BaseModel()
