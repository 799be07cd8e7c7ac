/*
 * Holds one gift as parsed by Gson: its amount, icon URL, id, name and count, all kept as nullable
 * strings that default to empty.
 */
package com.video.videochat.home.data

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

class GiftInfoEntity : BaseResBean(){

    @SerializedName(value = "amount")
    var amount: String? = ""

    @SerializedName(value = "goodsIconUrl")
    var goodsIconUrl: String? = ""

    @SerializedName(value = "goodsId")
    var goodsId: String? = ""

    @SerializedName(value = "goodsName")
    var goodsName: String? = ""

    @SerializedName(value = "goodsCount")
    var goodsCount: String? = ""

}
