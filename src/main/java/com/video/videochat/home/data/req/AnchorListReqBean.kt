/*
 * Paged anchor-list request body for Gson: callers set pageIndex and listType, while countryCode
 * may stay null and pageSize defaults to 20.
 */
package com.video.videochat.home.data.req

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class AnchorListReqBean(
    @SerializedName("pageIndex")
    var pageIndex: Int,
    @SerializedName("listType")
    var listType: Int,
    @SerializedName("countryCode")
    var countryCode: String? = null,

    @SerializedName("pageSize")
    var pageSize: Int = 20,
) : BaseModel()
