/*
 * Request body carrying an accountId, which callers may omit to take its default.
 */
package com.video.videochat.home.data.req

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

class GlobalConfigReqBean(
    @SerializedName("accountId")
    val accountId: String = "",
) : BaseModel()
