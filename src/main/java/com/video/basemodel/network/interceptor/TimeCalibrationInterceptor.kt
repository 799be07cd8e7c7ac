/*
 * OkHttp interceptor that, once a response arrives, hands its parseable Date header time to
 * TimeManager and returns the response unchanged; without such a header, the offset stays as it
 * was.
 */
package com.video.basemodel.network.interceptor

import com.video.basemodel.util.TimeManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Calibrates TimeManager with the server clock from each response's Date header.
 */
class TimeCalibrationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        response.headers.getDate("Date")?.let { TimeManager.setServiceTime(it.time) }
        return response
    }
}
