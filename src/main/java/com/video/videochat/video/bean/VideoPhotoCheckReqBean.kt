package com.video.videochat.video.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/*
 *视频通话人像检测请求类
 *@base64Code 图片base64编码
 * @businessData 视频项目传参
 */
data class VideoPhotoCheckReqBean(
    @SerializedName("base64Code")
    val base64Code:String?,
    @SerializedName("businessData")
    val businessData: VideoBusinessReqBean
):BaseModel()
