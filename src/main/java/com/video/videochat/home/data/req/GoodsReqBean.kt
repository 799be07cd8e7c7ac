/*
 * Request body naming a productType, nullable so callers can leave it unset.
 */
package com.video.videochat.home.data.req

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

class GoodsReqBean(
    @SerializedName("productType")
    val productType: Int?,
) : BaseModel()
