/*
 * OkHttp interceptor that logs the request and the response when the LogUtils switch is on, timing
 * the call with nanoTime; when the switch is off it only forwards the request.
 */
package com.video.basemodel.network.interceptor.logging

import com.blankj.utilcode.util.LogUtils
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.util.concurrent.TimeUnit

/**
 * Logs each request (method, url, body) and its response (code, time, body) through LogUtils,
 * so the app's log switch decides whether anything is printed.
 */
class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!LogUtils.getConfig().isLogSwitch) {
            return chain.proceed(request)
        }
        // Reads the whole request body as UTF-8 text; it is null for a request without a body,
        // such as a GET, and is then logged as "null".
        val requestBody = request.body?.let { body ->
            val buffer = Buffer()
            body.writeTo(buffer)
            buffer.readUtf8()
        }
        LogUtils.d(TAG, "--> ${request.method} ${request.url}\n$requestBody")
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            LogUtils.d(TAG, "<-- HTTP FAILED: $e")
            // Rethrown after logging, so callers see the same failure.
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        // peekBody copies at most 1 MiB into a separate body, so the body returned to the caller
        // is still unread.
        val responseBody = response.peekBody(MAX_BODY_LOG).string()
        LogUtils.d(TAG, "<-- ${response.code} ${request.url} (${tookMs}ms)\n$responseBody")
        return response
    }

    companion object {
        private const val TAG = "LogInterceptor"
        private const val MAX_BODY_LOG = 1024L * 1024L
    }
}
