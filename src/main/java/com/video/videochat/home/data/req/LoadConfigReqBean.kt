/*
 * Request body carrying reloadListStr, a non-null string sent under the same key.
 */
package com.video.videochat.home.data.req

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class LoadConfigReqBean(
    @SerializedName("reloadListStr")
    val reloadListStr: String,
) : BaseModel()
