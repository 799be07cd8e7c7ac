package com.video.videochat.im.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

import java.io.Serializable

/**
 * 背包分页item
 * **/
data class GiftListItemModel(
    @SerializedName("goodsId") var id: String? = null,
    @SerializedName("goodsType") var type: Int = 0,
    @SerializedName("goodsIconUrl") var iconUrl: String? = null,
    @SerializedName("goodsName") var name: String? = null,
    @SerializedName("goodsCount") var goodsCount: Int = 0,
    @SerializedName("amount") var amount: Int = 0,
    @SerializedName("status") var status: Int = 0,
    @SerializedName("effectUrl") var effectUrl: String? = null,
    var selected: Boolean = false,
) :
    BaseModel(), Serializable
