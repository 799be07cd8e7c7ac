package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName

/**
 * 奖池
 */
data class Reward(
        @SerializedName(value = "icon") val icon: String? = null,
        @SerializedName(value = "name") val name: String? = null,
        @SerializedName(value = "type") val type: Int? = 0,
        @SerializedName(value = "subStatus") val subStatus: String? = null,
        @SerializedName(value = "isSubscribed") val isSubscribed: Int? = 0,//0订阅 1退订
        @SerializedName(value = "received") val received: Boolean? = false,//是否已被领取过 true：已领取过，false：未领取
        @SerializedName(value = "iconExt") val iconExt: String? = null,//当type=9时此字段值为金币数*2
        @SerializedName(value = "number") val number: String? = null
) {}
