/*
 * Business configuration response that Gson fills from the server, holding free video counts,
 * media prices, wheel reward settings and related lists. Every map and list may be null when the
 * server leaves it out.
 */
package com.video.videochat.model

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

data class BusinessConfigurationResBean(
    @SerializedName("lookFreeVideoCount")
    var lookFreeVideoCount: MutableMap<String,Int>? = null,
    //免费次数收集区间，默认 21600
    @SerializedName("freeTimesCollectionIntervalByAppName")
    var freeTimesCollectionIntervalByAppName: Int = 6 * 60 * 60,
    @SerializedName("mediaPriceList")
    var mediaPriceList: MutableMap<Int, Int>? = null,
    @SerializedName("defaultTable")
    var defaultTable: MutableMap<String,Int>? = null,
    //轮盘奖励
    @SerializedName("rewardsConfig")
    var rewardsConfig: MutableList<String>? = null,
    //根据权重表的得出的index
    @SerializedName("sorting")
    var sorting: MutableList<Int>? = null,
    //0D、1D、2C、3C奖励对应的钻石数量
    @SerializedName("goldNumber")
    var goldNumber: MutableList<Int>? = null,

    @SerializedName("prizeIcon")
    var prizeIcon: MutableList<String>? = null,
    //0D、1D、2C、3C奖励对应的商品ID
    @SerializedName("goodsId")
    var goodsId: MutableList<String>? = null,
    //0D、1D、2C、3C的倍数
    @SerializedName("multiples")
    var multiples: MutableList<Int>? = null
) : BaseResBean()
