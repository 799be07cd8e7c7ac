/*
 * Pairs a showLocation code with its banner list; both may be absent in the JSON.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName

data class Record(
    @SerializedName("showLocation")
    val showLocation: Int? = 0,
    @SerializedName("bannerList")
    val bannerList: List<Banner?>? = null
)
