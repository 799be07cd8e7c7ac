package com.video.videochat.setting.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.ReqHeader

/**
 * 添加一个照片
 * urls 图片url
 * */
data class AddPhotoReqBean(@SerializedName("urls") var urls: String) : ReqHeader()
