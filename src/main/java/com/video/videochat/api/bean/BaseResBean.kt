package com.video.videochat.api.bean

import com.google.gson.annotations.SerializedName

/**
 * 返回数据基类
 */
open class BaseResBean(
    @SerializedName("code") var code: Int? = 0,
    @SerializedName("msg") var msg: String? = "",
    @SerializedName("header") var header: ResHeader? = null,
) : BaseModel() {
}
