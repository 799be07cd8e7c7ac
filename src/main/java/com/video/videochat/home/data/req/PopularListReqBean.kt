/*
 * Paged popular-list request body in which pageIndex and scope are required and mutable, while
 * pageSize defaults to 20.
 */
package com.video.videochat.home.data.req

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class PopularListReqBean(
    @SerializedName("pageIndex")
    var pageIndex: Int,
    @SerializedName("scope")
    var scope: Int,
    @SerializedName("pageSize")
    var pageSize: Int = 20,
) : BaseModel()
