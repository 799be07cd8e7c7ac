package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel
import java.io.Serializable

/**
 * 随机匹配视频
 */
data class VideoMatchingBean(
    @SerializedName("anchorId")
    var anchorId: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("anchorAvatarUrl")
    var anchorAvatarUrl: String? = null,
    @SerializedName("mediaUrl")
    var mediaUrl: String? = null,
    @SerializedName("remark")
    var remark: Int = 0,
    @SerializedName("signature")
    var signature: String? = null,
    @SerializedName("onlineStatus")
    var onlineStatus: Int = 0,

    @SerializedName("anchorPhotoList")
    var anchorPhotoList: List<String>? = null,

    @SerializedName("price")
    var price: Int = 0,

    @SerializedName("followed")
    var followed: Boolean = false,

    @SerializedName("marketingUrl")
    var marketingUrl: String? = null,

    @SerializedName("marketingProductId")
    var marketingProductId: String? = null,

    @SerializedName("marketingId")
    var marketingId: String? = null,

    @SerializedName("marketingPrice")
    var marketingPrice: String? = null,

    @SerializedName("marketingName")
    var marketingName: String? = null,

    @SerializedName("marketingDec")
    var marketingDec: String? = null,

    @SerializedName("level")
    var level: Int = 0,/*主播等级*/

    @SerializedName("weekStar")
    var weekStar: String? = null,
    //0:沒有關注 1:關注
    @SerializedName("isFocusOn")
    var isFocusOn: Int = 0,
    //0:不在用戶的黑名單內,1:在用戶的黑名單內
    @SerializedName("inBlacklist")
    var inBlacklist: Int = 0,
    @SerializedName("inBlackReason")
    var inBlackReason: String? = null,

    /*扩展字段，处理为double类型*/
    var localizedPrice: Double? = 0.00,

    var priceCurrencyCode: String? = null,

    var formattedPrice: String? = null,
) : BaseModel(), Serializable {

}
