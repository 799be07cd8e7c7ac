/*
 * Response grouping three anchor lists under separate JSON keys: a main list, a random
 * recommendation list and a country list.
 */
package com.video.videochat.home.data

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

/**
 * Every list defaults to empty, and because all parameters have defaults, the class also gets a
 * no-argument constructor.
 */
data class UserInfoAggregatedResBean constructor(
    @SerializedName("anchorList")
    var anchorList: List<AnchorEntity> = mutableListOf(),
    @SerializedName("randomRecommendedList")
    var randomRecommendedList: List<AnchorEntity> = mutableListOf(),
    @SerializedName("anchorListCountry")
    var anchorListCountry: List<AnchorEntity> = mutableListOf()
): BaseResBean()
