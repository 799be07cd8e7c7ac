/*
 * Holds one country as parsed by Gson from the countryName, countryCode and countryFlag keys, each
 * defaulting to an empty string.
 */
package com.video.videochat.home.data

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

data class CountryListModel(
    @SerializedName("countryName")
    var countryName: String? = "",
    @SerializedName("countryCode")
    var countryCode: String? = "",
    @SerializedName("countryFlag")
    var countryFlag: String? = "",
): BaseResBean()
