/*
 * Carries the country list Gson reads from "countryList"; lacking a default, an absent key leaves
 * it null.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class PlatformCounResBean(
    @SerializedName("countryList") var countryList: List<CountryModel>
) : BaseModel()
