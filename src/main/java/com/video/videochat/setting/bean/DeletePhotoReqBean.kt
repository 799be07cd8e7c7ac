package com.video.videochat.setting.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.ReqHeader

/**
 * 删除一张照片
 * id 图片id
 * */
data class DeletePhotoReqBean(@SerializedName("id") var id: String) : ReqHeader()
