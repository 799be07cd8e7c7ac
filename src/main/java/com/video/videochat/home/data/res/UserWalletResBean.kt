/*
 * Wallet balances mapped by Gson: gold count and remaining free video, VIP free video and free
 * message counts, held as non-null Int fields.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

data class UserWalletResBean(
        @SerializedName(value = "goldNumber") var goldNumber: Int,
        @SerializedName(value = "freeVideoTimes") var freeVideoTimes: Int,
        @SerializedName(value = "vipFreeVideoTimes") var vipFreeVideoTimes: Int,
        @SerializedName(value = "freeMessageTimes") var freeMessageTimes: Int
) :BaseResBean() {
}
