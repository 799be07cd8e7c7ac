/*
 * OkHttp interceptor that sets a JSON Content-Type on every request and adds Accept-Language only
 * when the app language is non-empty.
 */
package com.video.videochat.api.interceptor

import com.video.videochat.constants.AppConfigData
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 公共请求头: every request declares a JSON body (the header stays after EncryptionInterceptor
 * swaps the body) and the language the server should answer in.
 */
class HeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header replaces any existing value of that name rather than adding a second one.
        val builder = chain.request().newBuilder()
            .header("Content-Type", "application/json; charset=UTF-8")
        if (AppConfigData.appLanguage.isNotEmpty()) {
            builder.header("Accept-Language", AppConfigData.appLanguage)
        }
        return chain.proceed(builder.build())
    }
}
