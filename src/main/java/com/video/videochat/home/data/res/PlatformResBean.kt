/*
 * Wraps the pay-channel list with the display texts for the H5 pay page and its Google pay
 * section.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/**
 * The JSON key payChannelList fills platformList and payWayTitleText fills titleText; every other
 * field keeps its JSON name.
 */
data class PlatformResBean(
    //---------------- h5 平台参数 -----------------
    @SerializedName("payChannelList")
    var platformList: List<PlatformModel>,
    @SerializedName("payWayTitleText")
    var titleText: String?,
    //---------------- h5 谷歌平台参数 -----------------
    @SerializedName("payGoogleText")
    var payGoogleText: String?,
    @SerializedName("payGoogleTitleHintText")
    var payGoogleTitleHintText: String?,
    @SerializedName("payGoogleTitleText")
    var payGoogleTitleText: String?,
    @SerializedName("payGoogleContentText")
    var payGoogleContentText: String?,
    @SerializedName("payCountryText")
    var payCountryText: String?
) : BaseModel()
