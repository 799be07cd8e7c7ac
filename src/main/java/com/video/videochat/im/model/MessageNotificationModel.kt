/*
 * Gson-mapped notification bean holding a title, content, their translations, an action with
 * button text, a redirect target and the underlying NIM IMMessage. getWebAdditionalUrl builds a
 * query string from the current user's session, language and device data. Every value read from
 * config or the device passes through encodeParam before it is appended, while the fixed literals
 * are appended as they are.
 */
package com.video.videochat.im.model

import com.google.gson.annotations.SerializedName
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.video.videochat.AppEnvConfig
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.utils.DeviceUtils
import java.net.URLEncoder

data class MessageNotificationModel(
    @SerializedName("imageUrl") var imageUrl: String? = null, //图片url
    @SerializedName("time") var time: Long? = 0,
    @SerializedName("title") var title: String? = null, //标题
    @SerializedName("content") var content: String? = null, //正文
    @SerializedName("translation") var translation: Boolean = false, // 是否有翻译
    @SerializedName("action") var action: String? = null, // 动作
    @SerializedName("buttonText") var buttonText: String? = null, //按钮文本
    @SerializedName("titleTranslation") var titleTranslation: String? = null,
    @SerializedName("contentTranslation") var contentTranslation: String? = null,
    @SerializedName("mIMMessage") var mIMMessage: IMMessage? = null,
    @SerializedName("wangyiMsgType") var wangyiMsgType: String? = null,
    @SerializedName("redirectDetail") var redirectDetail: String? = null, // 跳转url
) : BaseModel() {

    fun getWebAdditionalUrl(): String {
        // Values are URL-encoded before being appended; for example, with userId 42 and sex 1 the
        // result contains "&userId=42&sex=1".
        val stringBuffer = StringBuffer()
        // Output begins with '?' and the remaining pairs are joined with '&' in this fixed order.
        stringBuffer.append("?host=").append(encodeParam(AppEnvConfig.API_ENV_URL))
        stringBuffer.append("&token=").append(encodeParam(UserConfig.token))
        stringBuffer.append("&language=").append(encodeParam(AppConfigData.appLanguage))
        // deviceType, appVersion and appName are constant literals, so they skip encoding.
        stringBuffer.append("&deviceType=").append("android")
        stringBuffer.append("&userId=").append(encodeParam(UserConfig.userId))
        stringBuffer.append("&sex=").append(encodeParam(UserConfig.sex))
        stringBuffer.append("&nic=").append(encodeParam(UserConfig.nickname))
        stringBuffer.append("&avatarUrl=").append(encodeParam(UserConfig.avatarUrl))
        stringBuffer.append("&appVersion=").append("1.2.4")
        stringBuffer.append("&deviceId=").append(encodeParam(DeviceUtils.getDeviceId()))
        stringBuffer.append("&appName=").append("gpstore_jump")
        return stringBuffer.toString()
    }

    /**
     * toString runs on the raw value, so a null becomes the text "null" rather than an empty
     * parameter. URLEncoder applies form encoding with UTF-8, so a nickname "A B" becomes "A+B".
     */
    private fun encodeParam(value: Any?): String = URLEncoder.encode(value.toString(), "UTF-8")
}
