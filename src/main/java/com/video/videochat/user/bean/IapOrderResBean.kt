/*
 * Holds an in-app purchase order response: the order number, the product, and the success or error
 * state.
 */
package com.video.videochat.user.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.home.data.res.GoodsResBean

/**
 * isSubscribe has no default, so every caller must supply it.
 */
data class IapOrderResBean(
    @SerializedName("orderNo")
    val orderNo: String? = null,//： 商户订单号
    var product: GoodsResBean.Product? = null,
    var isSuccess: Boolean = true,
    var errCode: Int = -1,
    var errMsg: String? = "",
    var isSubscribe: Boolean
) : BaseResBean() {
}
