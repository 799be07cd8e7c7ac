/*
 * Builds a request body that pairs a caller-supplied networkName with three device and advertising
 * ids taken from Adjust, the device utility and app config.
 */
package com.video.videochat.home.data

import com.adjust.sdk.Adjust
import com.google.gson.annotations.SerializedName
import com.video.videochat.App
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.constants.AppConfigData
import com.video.videochat.utils.DeviceUtils

class UserAttributionReqBean(
    @SerializedName("networkName")
    val networkName:String?,
    @SerializedName("adid")
    val adid:String? = Adjust.getAdid(),
    @SerializedName("androidId")
    val androidId:String? = DeviceUtils.getAndroidId(App.getContext()),
    @SerializedName("gpsAdid")
    val gpsAdid:String? = AppConfigData.gpsAdid,
):BaseModel()
