/*
 * Request body for confirming an in-app purchase order, sending three nullable strings (refer,
 * payload and sign) under their own JSON keys.
 */
package com.video.videochat.user.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class IapOrderConfirmReqBean(
    @SerializedName("refer")
    val refer: String?,
    @SerializedName("payload")
    val payload: String?,
    @SerializedName("sign")
    val sign: String?
) : BaseModel()
