/*
 * Gson-mapped broadcast payload with a sender and a receiver (ids, portraits, names), a gift icon,
 * a separate user triple, a type code and a floatTime. The fields are non-null in Kotlin, but Gson
 * can still leave them null when the JSON omits them.
 */
package com.video.videochat.im.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class BroadCastBean(
    @SerializedName("type") val type: Int,
    @SerializedName("floatTime") val floatTime: Int,
    @SerializedName("receiver") val receiver: Long,
    @SerializedName("giftIcon") val giftIcon: String,
    @SerializedName("sender") val sender: Long,
    @SerializedName("senderPortrait") val senderPortrait: String,
    @SerializedName("senderName") val senderName: String,
    @SerializedName("receiverPortrait") val receiverPortrait: String,
    @SerializedName("receiverName") val receiverName: String,
    @SerializedName("userId") val userId: Long,
    @SerializedName("userPortrait") val userPortrait: String,
    @SerializedName("userName") val userName: String,
) : BaseModel()
