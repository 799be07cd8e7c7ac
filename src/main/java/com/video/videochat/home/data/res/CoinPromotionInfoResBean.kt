/*
 * Holds one coin promotion offer parsed from JSON: display text, old and current prices, a nested
 * CoinInfo, a countdown and product identifiers. The last three properties have no SerializedName
 * and are var, so code can fill them in after parsing.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

/**
 * deleteLine and productType are nullable Ints with null defaults, and countDown may be null too,
 * so readers must handle absent values.
 */
data class CoinPromotionInfoResBean(
    @SerializedName("entranceUrl")
    val entranceUrl: String?=null,
    @SerializedName("countDown")
    val countDown: Long?=0,
    @SerializedName("tag")
    val tag: String?=null,
    @SerializedName("coinInfo")
    val coinInfo: CoinInfo?=null,
    @SerializedName("price")
    val price: String?=null,
    @SerializedName("deleteLine")
    val deleteLine: Int?=null,
    @SerializedName("nowPrice")
    val nowPrice: String?=null,
    @SerializedName("button")
    val button: String?=null,
    @SerializedName("videoUrl")
    val videoUrl: String?=null,
    @SerializedName("productId")
    val productId: String?=null,
    @SerializedName("productType")
    val productType: Int?=null,
    @SerializedName("platformProductId")
    val platformProductId: String?=null,
    var localizedPrice: Double?=0.0,
    var priceCurrencyCode: String?=null,
    var formattedPrice: String?=null,
): BaseResBean()
