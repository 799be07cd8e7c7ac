/*
 * Paged moment-list request body in which someoneId and topicId are nullable and pageIndex is
 * required, while pageSize defaults to 20 items.
 */
package com.video.videochat.home.data.req

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class MomentPageReqBean(
    @SerializedName("someoneId")
    val someoneId: String?,
    @SerializedName("topicId")
    val topicId: String?,

    @SerializedName("pageIndex")
    val pageIndex: Int,
    @SerializedName("pageSize")
    val pageSize: Int = 20,
) : BaseModel()
