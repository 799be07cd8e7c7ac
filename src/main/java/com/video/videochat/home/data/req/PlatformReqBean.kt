/*
 * Request body of nullable payment fields such as currency, amount and productId, each defaulting
 * to null, so callers use named arguments to set only the fields a given call needs.
 */
package com.video.videochat.home.data.req

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/**
 * Two Kotlin names differ from their JSON keys: platform is sent as payChannel and platformId as
 * payChannelId, so match server fields by the key.
 */
class PlatformReqBean(
    @SerializedName("payChannel")
    val platform: Int? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("productId")
    val productId: String? = null,

    @SerializedName("pmId")
    val pmId: String? = null,

    @SerializedName("productType")
    val productType: String? = null,

    @SerializedName("amount")
    val amount: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("clientAppType")
    val clientAppType: String? = null,

    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("eventType")
    val eventType: String? = null,
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("payChannelId")
    val platformId: String? = null,
    @SerializedName("linkVOrderId")
    val linkVOrderId: String? = null
    ,
    @SerializedName("refer")
    val refer: String? = null,
    @SerializedName("callType")
    val callType: String? = null
    ) : BaseModel()
