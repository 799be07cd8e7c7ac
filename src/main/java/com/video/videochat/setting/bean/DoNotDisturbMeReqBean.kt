package com.video.videochat.setting.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.ReqHeader

/**
 * 打开或关闭免打扰的请求bean
 * */
data class DoNotDisturbMeReqBean(@SerializedName("status") var status: Int = 0) : ReqHeader()
