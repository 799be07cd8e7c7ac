/*
 * Carries one coin entry parsed from JSON; every field has a default, so an omitted key leaves
 * null, or 0 for coinNumber.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class CoinInfo(
    @SerializedName("coinUrl")
    val coinUrl: String?=null,
    @SerializedName("symbol")
    val symbol: String?=null,
    @SerializedName("coinNumber")
    val coinNumber: Int=0,
    @SerializedName("coinName")
    val coinName: String?=null,
): BaseModel()
