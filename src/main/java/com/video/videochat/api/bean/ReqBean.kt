/*
 * Wraps a request payload under "data" beside a freshly built "header".
 */
package com.video.videochat.api.bean

import com.google.gson.annotations.SerializedName

/**
 * 请求参数基类
 */
class ReqBean<T>(@SerializedName("data") var data: T) : BaseModel(){
    @SerializedName("header")
    var header: ReqHeader = ReqHeader()
}
