/*
 * OkHttp interceptor that checks connectivity for each request. When offline, it forces the cache
 * and rewrites the response's Cache-Control to accept stale answers up to the configured number of
 * days.
 */
package com.video.basemodel.network.interceptor

import android.content.Context
import android.net.ConnectivityManager
import com.video.basemodel.base.appContext
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 统一缓存策略: without a network the request is answered from the cache only, and such answers
 * may be up to `day` days old. Only cacheable (GET) requests can be served this way.
 */
class CacheInterceptor(var day: Int = 7) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Checked once, so the request rewrite and the response rewrite below use the same answer.
        val connected = isNetworkConnected()
        if (!connected) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        val response = chain.proceed(request)
        return if (!connected) {
            // Seconds per day times day, e.g. day 7 gives 604800; as an Int, the product stays in
            // range up to day 24855.
            val maxStale = 60 * 60 * 24 * day
            response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
                .build()
        } else {
            response
        }
    }

    @Suppress("DEPRECATION")
    private fun isNetworkConnected(): Boolean {
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return true
        return manager.activeNetworkInfo?.isConnected == true
    }
}
