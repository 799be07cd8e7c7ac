/*
 * Request model pairing an anchor id with a goods id, both nullable, under matching JSON keys.
 */
package com.video.videochat.im.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class SendGiftReqBean constructor(
    @SerializedName("anchorId")
    var anchorId: String?,
    @SerializedName("goodsId")
    var goodsId: String?,
) : BaseModel()
