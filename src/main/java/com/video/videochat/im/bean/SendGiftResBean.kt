/*
 * Gson-mapped result of sending a gift: a success flag, the target anchor and goods ids, an error
 * code and message, and the gift's model.
 */
package com.video.videochat.im.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

data class SendGiftResBean(
    @SerializedName("isSuccess") var isSuccess:Boolean = true,
    @SerializedName("anchorId") var anchorId:String?,
    @SerializedName("goodsId") var goodsId:String?,
    @SerializedName("errCode") var errCode:Int = -1,
    @SerializedName("errMsg") var errMsg:String? = "",
    @SerializedName("giftModel") var giftModel: GiftListItemModel? = null,
) : BaseResBean()
