/*
 * Gson model of an anchor; each property maps to the JSON field named in SerializedName, and being
 * Serializable lets an instance be put into an Intent extra or a Bundle.
 */
package com.video.videochat.home.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An anchor as the anchor, ranking and freeze lists return it; also built locally to open a
 * profile (PersonalInfoDetailActivity.startActivity).
 */
class AnchorEntity : Serializable {

    @SerializedName("userId")
    var userId: String? = null

    @SerializedName("nickname")
    var nickname: String? = null

    @SerializedName("avatarUrl")
    var avatarUrl: String? = null

    /**
     * The class has a no-argument constructor, so Gson runs the initializers and any field missing
     * from the JSON keeps its default, here 0 or null.
     */
    @SerializedName("sex")
    var sex: Int = 0

    @SerializedName("countryCode")
    var countryCode: String? = null

    @SerializedName("onlineState")
    var onlineState: Int = 0

    // Call price in hundredths of a coin per minute
    @SerializedName("price")
    var price: Int = 0

    @SerializedName("level")
    var level: Int = 0

    //0:沒有關注 1:關注
    @SerializedName("isFocusOn")
    var isFocusOn: Int = 0

    // Weekly star badge; a val so the adapters can smart-cast it
    @SerializedName("weekStar")
    val weekStar: String? = null

    // Ranking value shown on the popular list
    @SerializedName("value")
    var value: String? = null
}
