/*
 * Turns a Retrofit response body into the target type, but first reads only the shared code and
 * msg fields and throws AppException carrying them for any code other than 0.
 */
package com.video.videochat.api.converter

import com.google.gson.Gson
import com.video.basemodel.network.AppException
import com.video.videochat.api.bean.BaseResBean
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * 自定义反序列化转换器
 * 自定义错误码异常抛出
 */

class MyGsonResponseBodyConverter<T>(private val gson: Gson, private val type: Type) :
    Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T {
        // The body stream is read once into a string, so both parses work from that same text.
        value.use { responseBody ->
            val json = responseBody.string()
            val bean = gson.fromJson(json, BaseResBean::class.java)
            when (bean.code) {
                0 -> {
                    // Only code 0 reaches the second, full parse into the caller's type.
                    return gson.fromJson(json, type)
                }

                else -> throw AppException(bean.code!!, bean.msg)
            }
        }
    }

}
