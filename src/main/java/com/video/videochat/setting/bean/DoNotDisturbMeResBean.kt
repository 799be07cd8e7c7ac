package com.video.videochat.setting.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

/**
 * 请求免打扰的通用返回bean
 * onOffDoNotDisturb 是否开启 0 1
 * */
data class DoNotDisturbMeResBean(@SerializedName("onOffDoNotDisturb") var onOffDoNotDisturb: Int) : BaseResBean() {

}
