/*
 * Holds a parsed product response. Gson fills two product lists from the JSON keys named in the
 * annotations. Each Product carries its price, type, VIP gift, discount and subscription fields,
 * and both lists hold the same Product type.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel
import java.io.Serializable

/**
 * Both constructor parameters have defaults, so Kotlin emits a no-arg constructor that Gson can
 * call. A list whose key is absent from the JSON therefore stays an empty ArrayList rather than
 * null.
 */
class GoodsResBean(
    @SerializedName("productList") val productList: List<Product> = ArrayList(),
    @SerializedName("productBriefList") val productBriefList: List<Product> = ArrayList()
) : BaseModel() {
    /**
     * Every parameter has a default, so a missing JSON key keeps its default: rewardStatus stays 1
     * and price stays 0. localizedPrice, priceCurrencyCode, formattedPrice, beforeDisPrice and
     * itemType carry no annotation, so Gson matches them by their field names. Being var, they can
     * also be set after parsing. Serializable lets instances go through Java serialization, and
     * every field type here supports it.
     */
    data class Product(
        /*商品id*/
        @SerializedName("id") var id: String? = null,
        /*商品名称*/
        @SerializedName("name") val name: String? = null,
        /*商品图片*/
        @SerializedName("picture") val picture: String? = null,
        /*单位钻石*/
        @SerializedName("price") var price: Int = 0,
        @SerializedName("defaultType") val defaultType: Int? = null,
        @SerializedName("defaultTypeRule") val defaultTypeRule: Double? = 0.0,
        @SerializedName("productType") val productType: Int = 0, //商品类型 1会员2钻石/金币
        /**商品排序权重 0-100正序*/
        @SerializedName("productSort") val productSort: Int? = 0,
        /**商品三方平台商品 id */
        @SerializedName("platformProductId") var platformProductId: String? = null,
        @SerializedName("description") val description: String? = null,
        /** 主商品：	一个月/三个月/六个月会员*/
        /** 附加商品：	两个月会员赠送/三个月会员赠送/荣耀会员外观/荣耀会员身份*/

        /**更多特权包括幸运转盘次数，聊天额外赠送奖励次数，赠送钻石满减优惠，AI聊天额外赠送奖励次数*/

        @SerializedName("productSubType") val productSubType: Int? = 0,
        /**VIP权益 赠送金币数*/
        @SerializedName("presentedGold") var presentedGold: Int = 0,
        /**总共赠送的金币*/
        @SerializedName("totalProduct") val totalProduct: Double? = 0.0,
        /**VIP权益 每日赠送金币数*/
        @SerializedName("presentGoldEveryDay") val presentGoldEveryDay: Int = 0,
        /**商品金额*/
        @SerializedName("amount") val amount: Int = 0,
        @SerializedName("activityType") val activityType: Int? = 0,
        /**可用数量(使用)*/
        @SerializedName("available") val available: Double? = 0.0,
        /**商品原始金额*/
        @SerializedName("originalAmount") val originalAmount: Int = 0,
        /**商品折扣*/
        @SerializedName("save") val save: String? = null,
        /**1支持商品订阅 2不支持商品订阅*/
        @SerializedName("showLabel") var showLabel: Int? = 0,
        //0一次性商品   1订阅商品
        @SerializedName("isSub") var isSub: Int = 0,
        //0没有领取   1已经领取
        @SerializedName("rewardStatus") var rewardStatus: Int = 1,
        var localizedPrice: Double? = 0.0,
        var priceCurrencyCode: String? = null,
        var formattedPrice: String? = null,
        var beforeDisPrice: String = "",
        var itemType: Int = 0,//在前面加一层实体判断优惠un折扣底标题
    ) : Serializable
}
