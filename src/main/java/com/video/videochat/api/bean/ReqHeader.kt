/*
 * Builds the common request header, reading the token, adid and request time once, when each
 * instance is constructed, so a header built earlier keeps those older values.
 */
package com.video.videochat.api.bean

import com.adjust.sdk.Adjust
import com.google.gson.annotations.SerializedName
import com.video.basemodel.util.TimeManager
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig

/**
 * 业务请求头
 */
open class ReqHeader : BaseModel() {
    @SerializedName("accessToken")
    var token: String? = UserConfig.token

    /**
     * Adjust's value is used first; the stored AppConfigData value applies only when Adjust
     * returns null.
     */
    @SerializedName("adid")
    var adid: String? = Adjust.getAdid() ?: AppConfigData.adid.value

    //客户端类型
    @SerializedName("clientType")
    var clientAppType = "1"

    @SerializedName("reqTime")
    var reqTime = TimeManager.getServiceTime()
}
