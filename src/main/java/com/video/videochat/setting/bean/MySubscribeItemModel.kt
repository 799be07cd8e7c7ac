/*
 * Holds one subscription entry that Gson reads from JSON, with each field bound to its key by
 * SerializedName; every property is nullable, so a key missing from the payload leaves null.
 */
package com.video.videochat.setting.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/**
 * The available field is a String here, while SubscriptionProductsResBean.SubscriptionProduct
 * reads the same key as an Int.
 */
data class MySubscribeItemModel(
    @SerializedName("name")
    val name: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("picture")
    val picture: String?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("detailName")
    val detailName: String?,
    @SerializedName("detailDesc")
    val detailDesc: String?,
    @SerializedName("detailPicture")
    val detailPicture: String?,
    @SerializedName("available")
    val available: String?,
    @SerializedName("sortNumber")
    val sortNumber: Int?,
    @SerializedName("productTitle")
    val productTitle: String?
    ) : BaseModel()
