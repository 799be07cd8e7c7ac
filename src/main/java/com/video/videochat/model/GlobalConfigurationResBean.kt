/*
 * Holds the app-wide configuration the server returns, which Gson fills from JSON through the
 * SerializedName keys. Nested AppUpdate entries describe update prompts and are stored in
 * forceUpdate under string keys.
 */
package com.video.videochat.model

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BaseResBean

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. A key missing
 * from the JSON then keeps the default shown, for example timeIntervalForFreeTimes stays 24 * 3600
 * = 86400. The property showPrice is read from the key "anchorPriceSwitch".
 */
class GlobalConfigurationResBean(
    @SerializedName("screenshotsFrequency")
    var screenshotsFrequency: Map<String, String>? = null,
    @SerializedName("zegoAppId")
    var zegoAppId: Long = 0L,
    @SerializedName("zegoSign")
    var zegoSign: String? = null,
    @SerializedName("forceVip")
    var forceVip: Map<String, String?>? = null,
    @SerializedName("timeIntervalForFreeTimes")
    var timeIntervalForFreeTimes: Int = 24 * 3600,
    @SerializedName("freeTimesExpiredAt")
    var freeTimesExpiredAt: Int = 0,
    @SerializedName("goldCoinOfferDuration")
    var goldCoinOfferDuration: Long = 0L,
    @SerializedName("examineStatus")
    var examineStatus: Int = 0,
    @SerializedName("anchorPriceSwitch")
    var showPrice: Int = 1,
    @SerializedName("forceUpdate")
    var forceUpdate: Map<String?, AppUpdate?>? = null,
    @SerializedName("countryGroup")
    val countryGroup: Int = 0,
) : BaseResBean() {

    /**
     * isForceUpdate is an Int flag, not a Boolean, and stays 0 unless the JSON sets it.
     */
    data class AppUpdate(
        @SerializedName("appName")
        var appName: String?,
        @SerializedName("version")
        var version: List<String?>?,
        @SerializedName("dowloadUrl")
        var dowloadUrl: String?,
        @SerializedName("enPhotoUrl")
        var enPhotoUrl: String?,
        @SerializedName("arPhotoUrl")
        var arPhotoUrl: String?,
        @SerializedName("isForceUpdate")
        var isForceUpdate: Int = 0
    ) : BaseModel()

}
