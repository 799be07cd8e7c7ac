/*
 * Holds one user entry of a follow list as read from JSON. Identity and display fields are
 * nullable, while jobStatus, onlineState and intimacy are non-null Ints.
 */
package com.video.videochat.user.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class FollowListItemModel(
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("nick")
    var nick: String?,
    @SerializedName("avatarUrl")
    var avatarUrl: String?,
    @SerializedName("countryCode")
    var countryCode: String?,
    @SerializedName("isOnline")
    var isOnline: Boolean?,
    @SerializedName("jobStatus")
    var jobStatus: Int,
    @SerializedName("isFocusOn")
    @get:JvmName("isFocusOnValue") @set:JvmName("isFocusOnValue")
    var isFocusOn: String?,
    @SerializedName("onlineState")
    var onlineState:Int,
    @SerializedName("intimacy")
    var intimacy:Int,
    @SerializedName("pictureFrame")
    var pictureFrame:String?
) : BaseModel() {
    // Accessor-style forms of isFocusOn (its JVM accessors are renamed above).
    fun isFocusOn(): String? = isFocusOn
    /**
     * A Kotlin property named isFocusOn would generate JVM methods isFocusOn() and setFocusOn(),
     * clashing with these two functions, so the property's accessors carry the isFocusOnValue JVM
     * name instead.
     */
    fun setFocusOn(value: String?) { isFocusOn = value }
}
