/*
 * Request body carrying a single non-null productId for an in-app purchase order.
 */
package com.video.videochat.user.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class IapOrderReqBean(
    @SerializedName("productId")
    val productId: String
) : BaseModel()
