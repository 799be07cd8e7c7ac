/*
 * Holds a platform-info response; Gson fills each nullable string from its matching JSON key and
 * leaves it null when absent.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

data class PlatformInfoResBean(
    @SerializedName("redirectUrl")
    val redirectUrl: String?,
    @SerializedName("data")
    val data: String?,
    @SerializedName("orderNo")
    val orderNo: String?
) : BaseModel()
