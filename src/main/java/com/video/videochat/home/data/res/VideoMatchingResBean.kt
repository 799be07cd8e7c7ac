/*
 * Holds the Gson-mapped reply to a random video match: freeze timing, remaining matches, unfreeze
 * price and the matched anchor.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

/**
 * videoMatchAnchor is nullable, so callers must handle a reply with no matched anchor.
 */
data class VideoMatchingResBean(
    @SerializedName("freezeStartTime")
    var freezeStartTime: Long,

    @SerializedName("freezeInterval")
    var freezeInterval: Long,

    @SerializedName("remainingMatches")
    var remainingMatches: String?,

    @SerializedName("unfreezePrice")
    var unfreezePrice: String?,

    @SerializedName("remainingFreezingTime")
    var remainingFreezingTime: Long,
    @SerializedName("videoMatchAnchor")
    var videoMatchAnchor: VideoMatchingBean?

) : BaseResBean(){

}
