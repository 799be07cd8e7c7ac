package com.video.videochat.user.bean

import android.os.Build
import com.adjust.sdk.Adjust
import com.blankj.utilcode.util.LanguageUtils
import com.google.gson.annotations.SerializedName
import com.video.videochat.App
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.constants.AppConfigData
import com.video.videochat.utils.DeviceUtils
import com.video.videochat.utils.TimeUtils

/**
 * 注册/登录 请求体
 */
data class RegisterReqBean(
    //平台类型
    @SerializedName("loginType")
    val loginType: Int,
    //平台帐号
    @SerializedName("accountNumber")
    val accountNumber: String?,
    //token
    @SerializedName("openId")
    val openId: String?,
    //性别
    @SerializedName("sex")
    val sex: Int = 1,
    //用户昵称
    @SerializedName("nick")
    val nick: String? = null,
    //用户头像
    @SerializedName("avatarUrl")
    val avatarUrl: String? = null,
    //发行平台渠道
    @SerializedName("marketCode")
    val marketCode: String = "GOOGLE_STORE",
    //二级渠道
    @SerializedName("channelCode")
    val channelCode: String = "GooglePlay_jump",
    //国家
    @SerializedName("langCountry")
    val langCountry: String = LanguageUtils.getSystemLanguage().country,
    //  设备时区
    @SerializedName("timezoneCountry")
    val timezoneCountry: String = TimeUtils.timeZone,
    //语言
    @SerializedName("language")
    val language: String = AppConfigData.appLanguage,
    //设备类型
    @SerializedName("deviceType")
    val deviceType: Int = 1,
    //归因
    @SerializedName("traceability")
    val traceability: String? = null,
    //生日，可以为空
    @SerializedName("birthday")
    val birthday: String? = null,
    //androidId
    @SerializedName("androidId")
    val androidId: String? = DeviceUtils.getAndroidId(App.context),
    //安装包的设备信息 版本
    @SerializedName("deviceInfo")
    val deviceInfo: String? = "${Build.MODEL}_${Build.VERSION.RELEASE}",
    //adjst 的
    @SerializedName("adid")
    val adid: String? = Adjust.getAdid() ?: AppConfigData.adid.value,
    //唯一id
    @SerializedName("uuid")
    val uuid: String? = DeviceUtils.getDeviceId(),
    @SerializedName("gpsAdid")
    val gpsAdid: String? = AppConfigData.gpsAdid//广告id
) : BaseModel() {

}
