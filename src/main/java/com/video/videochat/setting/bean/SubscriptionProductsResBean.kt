/*
 * Response body for subscription products that Gson fills with three lists, each using one of the
 * nested classes, with keys bound by SerializedName. The nested classes hold data only and have no
 * logic. Their fields are non-null in Kotlin, but Gson sets fields by reflection, so a missing key
 * can still leave one null.
 */
package com.video.videochat.setting.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

data class SubscriptionProductsResBean(
    @SerializedName("records")
    var records: List<SubscriptionProduct>,
    @SerializedName("myCoinSubList")
    var myCoinSubList: List<CoinSubscriptionProduct>,
    @SerializedName("myVipSubList")
    var myVipSubList: List<VipSubscriptionProduct>
) : BaseResBean() {

    /**
     * Element type of records. The description property maps to the JSON key desc, and
     * detailDescription maps to detailDesc.
     */
    class SubscriptionProduct(
        @SerializedName("name")
        val name: String,
        @SerializedName("detailName")
        val detailName: String,
        @SerializedName("desc")
        val description: String,
        @SerializedName("detailDesc")
        val detailDescription: String,
        @SerializedName("picture")
        val picture: String,
        @SerializedName("detailPicture")
        val detailPicture: String,
        @SerializedName("type")
        val type: Int,
        @SerializedName("available")
        val available: Int,
        @SerializedName("sortNumber")
        val sortNumber: Int,
        @SerializedName("productTitle")
        val productTitle: String
    )

    /**
     * Element type of myVipSubList, holding a type code and three text fields of description.
     */
    class VipSubscriptionProduct(
        @SerializedName("type")
        val type: Int,
        @SerializedName("desc")
        val desc: String,
        @SerializedName("descTitle")
        val descTitle: String,
        @SerializedName("descDetail")
        val descDetail: String
    )

    /**
     * Element type of myCoinSubList. The price field is a Double, and subCoinDesc is read from a
     * JSON array of strings.
     */
    class CoinSubscriptionProduct(
        @SerializedName("sortNumber")
        val sortNumber: Int,
        @SerializedName("platformProductId")
        val platformProductId: String,
        @SerializedName("tag")
        val tag: String,
        @SerializedName("pictureUrl")
        val pictureUrl: String,
        @SerializedName("presentedGold")
        val presentedGold: Int,
        @SerializedName("totalDailyCoin")
        val totalDailyCoin: Int,
        @SerializedName("price")
        val price: Double,
        @SerializedName("title")
        val title: String,
        @SerializedName("subCoinDesc")
        val subCoinDesc: List<String>
    )
}
