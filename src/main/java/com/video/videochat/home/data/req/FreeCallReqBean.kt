/*
 * Request body holding a single integer, sent under the key type.
 */
package com.video.videochat.home.data.req

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

class FreeCallReqBean(
    @SerializedName("type")
    val type: Int,
) : BaseModel()
