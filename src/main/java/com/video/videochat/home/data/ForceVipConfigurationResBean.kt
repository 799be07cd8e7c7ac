package com.video.videochat.home.data

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

/**
 * 强制充值是否开启
 */
class ForceVipConfigurationResBean(
    @SerializedName(value = "forceVip")
    val forceVip: Int
) : BaseResBean()
