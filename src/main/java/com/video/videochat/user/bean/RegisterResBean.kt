/*
 * Holds a user's account fields and tokens, parsed by Gson from the keys named in @SerializedName.
 * Fields without defaults (avatarUrl, nick, lang, onOffDoNotDisturb, token, imToken, appName) must
 * be passed when the class is built in Kotlin.
 */
package com.video.videochat.user.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

/**
 * Two properties differ from their JSON keys: imToken is read from "faceToken", and appName from
 * "defaultIndext".
 */
data class RegisterResBean(
    @SerializedName("userId")
    @get:JvmName("userId")
    var userId: String? = null,

    @SerializedName("avatarUrl")
    @get:JvmName("avatarUrl")
    var avatarUrl: String?,

    @SerializedName("nick")
    @get:JvmName("nick")
    var nick: String?,

    @SerializedName("sex")
    @get:JvmName("sex")
    var sex: Int = 0,

    @SerializedName("accountType")
    @get:JvmName("accountType")
    var accountType: Int = 0,

    @SerializedName("createdAt")
    var createdAt: Long = 0,

    @SerializedName("lang")
    var lang: String?,

    @SerializedName("onOffDoNotDisturb")
    @get:JvmName("onOffDoNotDisturb")
    var onOffDoNotDisturb: Int,

    @SerializedName("token")
    @get:JvmName("token")
    var token: String?,

    @SerializedName("faceToken")
    @get:JvmName("imToken")
    var imToken: String?,

    @SerializedName("defaultIndext")
    var appName: String?,

): BaseResBean() {
    // Accessor-style forms of the fields that login/register results are read through (their JVM
    // getters are renamed above).
    fun getUserId(): String = userId ?: ""
    /**
     * Unlike getUserId, these pass null through unchanged; only the user id falls back to an empty
     * string.
     */
    fun getAvatarUrl(): String? = avatarUrl
    fun getNick(): String? = nick
    fun getSex(): Int = sex
    fun getAccountType(): Int = accountType
    fun getOnOffDoNotDisturb(): Int = onOffDoNotDisturb
    fun getToken(): String? = token
    fun getImToken(): String? = imToken
}
