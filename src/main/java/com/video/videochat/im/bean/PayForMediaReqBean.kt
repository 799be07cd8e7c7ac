/*
 * Request model holding one media id, sent as JSON key mediaId, empty by default.
 */
package com.video.videochat.im.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class PayForMediaReqBean(
    @SerializedName("mediaId")
    var mediaId: String? = "",
   ): BaseModel()
