/*
 * Builds Retrofit service proxies for a base URL. Every getApi call makes a fresh OkHttp client
 * through setHttpClientBuilder, then passes the Retrofit builder through setRetrofitBuilder before
 * build and create.
 */
package com.video.basemodel.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds Retrofit services. Subclasses configure the OkHttp client (interceptors, timeouts…) and
 * the Retrofit builder (converters) through the two set… hooks.
 */
abstract class BaseNetworkApi {

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
        return setRetrofitBuilder(retrofitBuilder).build().create(serviceClass)
    }

    /**
     * 设置OkHttpClient.Builder（拦截器、超时、缓存等）
     */
    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    /**
     * 设置Retrofit.Builder（转换器等）
     */
    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder

    /**
     * This is a computed getter, not a stored field, so each read builds a new OkHttpClient.
     */
    private val okHttpClient: OkHttpClient
        get() = setHttpClientBuilder(OkHttpClient.Builder()).build()
}
