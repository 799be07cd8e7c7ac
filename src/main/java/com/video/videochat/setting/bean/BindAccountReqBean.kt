package com.video.videochat.setting.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/**
 * 绑定账户信息
 * loginType 登录类型
 * accountNumber 手机或邮箱的账号
 * openId 第三方授权的openid
 * appName 第三方应用ID
 */
data class BindAccountReqBean(
    @SerializedName("loginType") val loginType: Int,
    @SerializedName("accountNumber") val accountNumber: String?,
    @SerializedName("openId") val openId: String?,
    @SerializedName("appName") val appName: String
) : BaseModel()
