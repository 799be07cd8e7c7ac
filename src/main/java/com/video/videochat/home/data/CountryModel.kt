/*
 * Wraps a response's countryList of countries, which defaults to an empty mutable list.
 */
package com.video.videochat.home.data

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

data class CountryModel(
    @SerializedName("countryList")
    var countryList: MutableList<CountryListModel>? = mutableListOf()
): BaseResBean()
