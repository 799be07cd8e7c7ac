package com.video.videochat.model

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BaseResBean

class GlobalConfigurationResBean(
    @SerializedName("screenshotsFrequency")
    var screenshotsFrequency: Map<String, String>?,
    @SerializedName("zegoAppId")
    var zegoAppId: Long,
    @SerializedName("zegoSign")
    var zegoSign: String?,
    @SerializedName("forceVip")
    var forceVip: Map<String, String?>?,
    @SerializedName("timeIntervalForFreeTimes")
    var timeIntervalForFreeTimes: Int = 24 * 3600,
    @SerializedName("freeTimesExpiredAt")
    var freeTimesExpiredAt: Int,
    @SerializedName("goldCoinOfferDuration")
    var goldCoinOfferDuration: Long,
    @SerializedName("examineStatus")
    var examineStatus: Int,
    @SerializedName("anchorPriceSwitch")
    var showPrice: Int = 1,
    @SerializedName("forceUpdate")
    var forceUpdate: Map<String?, AppUpdate?>?,
    @SerializedName("countryGroup")
    val countryGroup: Int,
) : BaseResBean() {

    /**
     * One update entry in the forceUpdate map.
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
