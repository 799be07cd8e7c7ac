/*
 * Replaces each successful response body with plain text: the raw body is URL-decoded, then
 * AES-decrypted with the app key. Unsuccessful responses are returned unchanged.
 */
package com.video.videochat.api.interceptor

import com.blankj.utilcode.util.LogUtils
import com.video.videochat.AppKey
import com.video.videochat.utils.AESUtils
import java.net.URLDecoder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 解密拦截器
 */

class DecryptionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // 1、获取原请求
        val originalRequest: Request = chain.request()
        // 2、执行原请求
        var response: Response = chain.proceed(originalRequest);
        if (response.isSuccessful) {
            val newResponse = response.newBuilder()
            // The body can be read only once, so the response must be rebuilt with a new body.
            val responseStr = response.body?.string()
            responseStr?.let {
                // 3、解密的逻辑
                val decodeResponse = decodeBody(responseStr, AppKey.AES_KEY)
                LogUtils.d(originalRequest.url)
                // If decoding fails, decodeBody returns null and toString() makes the new body the
                // text "null"; the new body also has no media type.
                response = newResponse.body(decodeResponse.toString().toResponseBody()).build()
            }
        }
        return response
    }

    /**
     * Catches any exception from decoding or decryption and only logs it.
     */
    private fun decodeBody(resp: String, secret: String): String? {
        try {
            val decodeResponse = URLDecoder.decode(resp, "UTF-8")
            return AESUtils.decrypt(decodeResponse, secret)
        } catch (e: Exception) {
            LogUtils.e(e.stackTrace)
        }
        return null
    }
}
