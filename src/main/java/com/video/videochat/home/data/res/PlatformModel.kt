/*
 * Describes one payment channel read by Gson from JSON, with defaults of null, 0 or false for any
 * field the response omits.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/**
 * Two JSON keys are renamed in Kotlin: "payChannel" fills platform and "channelId" fills
 * platformId, so code looking up a JSON key must use these property names. selected is also read
 * from JSON, but as a var it can be changed in memory after parsing.
 */
data class PlatformModel(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("appName")
    var appName: String? = null,
    @SerializedName("pmId")
    var pmId: String? = null,
    @SerializedName("logoUrl")
    var logoUrl: String? = null,
    @SerializedName("bankName")
    var bankName: String? = null,
    @SerializedName("payChannel")
    var platform: String? = null,
    @SerializedName("channelId")
    var platformId: Int = 0,
    @SerializedName("passageFee")
    var passageFee: Int = 0,
    @SerializedName("goldCoinMatching")
    var goldCoinMatching: Int = 0,
    @SerializedName("appStatus")
    var appStatus: Int = 0,
    @SerializedName("webStatus")
    var webStatus: Int = 0,
    @SerializedName("startTime")
    var startTime: String? = null,
    @SerializedName("endTime")
    var endTime: String? = null,
    //---------h5----------
    @SerializedName("h5LogoUrl")
    var h5LogoUrl: String? = null,
    @SerializedName("selected")
    var selected: Boolean = false
) : BaseModel()
