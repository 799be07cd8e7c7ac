/*
 * Carries one country entry (code, name and flag) as JSON-mapped fields that all default to null,
 * so any missing key leaves its field null.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class CountryModel(
    /**
     * 国家代码
     */
    @SerializedName("countryCode")
    var countryCode: String? = null,
    /**
     * 国家名称
     */
    @SerializedName("countryName")
    var countryName: String? = null,
    /**
     * 国家旗帜
     */
    @SerializedName("countryFlag")
    var countryFlag: String? = null,
) : BaseModel()
