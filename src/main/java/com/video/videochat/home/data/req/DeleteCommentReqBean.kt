/*
 * Request body carrying the id of the comment to delete, sent under commentId.
 */
package com.video.videochat.home.data.req

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class DeleteCommentReqBean(
    @SerializedName("commentId")
    val commentId: String?,
) : BaseModel()
