/*
 * Request body with one nullable, mutable countryCode, sent under the same key.
 */
package com.video.videochat.home.data.req

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class PayChannelReqBean(@SerializedName("countryCode") var countryCode: String?) :
    BaseModel()
