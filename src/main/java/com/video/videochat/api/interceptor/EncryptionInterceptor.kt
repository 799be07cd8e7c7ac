/*
 * Encrypts each request body with the app AES key before sending it. Requests with no body pass
 * through unchanged. The body is read out as UTF-8 text and encrypted. The request is then rebuilt
 * with the same method and the encrypted text as its body.
 */
package com.video.videochat.api.interceptor

import com.blankj.utilcode.util.LogUtils
import com.video.videochat.AppKey
import com.video.videochat.utils.AESUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

/**
 * 加密拦截器
 */

class EncryptionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // 1、获取原请求
        var originalRequest: Request = chain.request()
        // 2、只有带请求体的请求才执行后续
        if (originalRequest.body != null) {
            val encodePostBodyStr: String? =
                AESUtils.encrypt(requestBodyToString(originalRequest.body!!)!!, AppKey.AES_KEY)
            LogUtils.d(originalRequest.url, encodePostBodyStr)
            // The new body is built without a media type; if encrypt returns null, the rebuilt
            // request carries no body.
            val newRequestBody = encodePostBodyStr?.toRequestBody()
            // 3、重新封装加密后的request
            originalRequest =
                originalRequest.newBuilder().method(originalRequest.method, newRequestBody)
                    .build();
        }
        // 4、执行加密后的request
        return chain.proceed(originalRequest);
    }

    /**
     * Copies the body into an in-memory buffer to get its text.
     */
    private fun requestBodyToString(requestBody: RequestBody): String? {
        val buffer = Buffer()
        requestBody.writeTo(buffer)
        return buffer.readUtf8()
    }

}
