/*
 * Builds the app's single Retrofit client: NetworkApi overrides BaseNetworkApi's OkHttp and
 * Retrofit builder hooks, and the top-level apiService asks the shared INSTANCE for an ApiService
 * bound to AppEnvConfig.API_ENV_URL. The client adds a disk cache, a persistent cookie jar, a
 * fixed chain of interceptors and 15-second timeouts, and it decodes replies through
 * MyGsonConverterFactory. INSTANCE and apiService are both created on first use under a lock, so
 * appContext must be ready before the first network call.
 */
package com.video.videochat.api

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.video.basemodel.base.appContext
import com.video.basemodel.network.BaseNetworkApi
import com.video.basemodel.network.interceptor.CacheInterceptor
import com.video.basemodel.network.interceptor.TimeCalibrationInterceptor
import com.video.basemodel.network.interceptor.logging.LogInterceptor
import com.video.videochat.AppEnvConfig
import com.video.videochat.api.converter.MyGsonConverterFactory
import com.video.videochat.api.interceptor.AuthTokenRefreshInterceptor
import com.video.videochat.api.interceptor.DecryptionInterceptor
import com.video.videochat.api.interceptor.EncryptionInterceptor
import com.video.videochat.api.interceptor.HeadInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.io.File
import java.util.concurrent.TimeUnit

class NetworkApi : BaseNetworkApi() {
    companion object {
        val INSTANCE: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    /**
     * SetCookieCache keeps cookies in memory and the persistor saves them to SharedPreferences, so
     * session cookies outlive an app restart; lazy creation delays reading appContext until the
     * client is built.
     */
    private val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(appContext)
        )
    }
    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {

        // Chucker keeps each recorded call for one hour and shows a notification. Bodies longer
        // than 250000 bytes are cut, and response bodies are read even when the app does not
        // consume them.
        val collector = ChuckerCollector(
            context = appContext,
            showNotification = true,
            retentionPeriod = RetentionManager.Period.ONE_HOUR
        )

        // Create the Interceptor
        val chuckerInterceptor = ChuckerInterceptor.Builder(appContext)
            .collector(collector)
            .maxContentLength(250000L)
            .alwaysReadResponseBody(true)
            .build()
        //设置缓存 10M
        builder.cache(Cache(File(appContext.cacheDir, "cache"), 10 * 1024 * 1024))
        //设置Cookie
        builder.cookieJar(cookieJar)
        // Interceptors run in the order they are added: a request passes HeadInterceptor first and
        // DecryptionInterceptor last, and the response comes back through them in reverse order.
        builder.addInterceptor(HeadInterceptor())
        //添加统一缓存策略
        builder.addInterceptor(CacheInterceptor())
        //添加自定义的打印拦截器
        builder.addInterceptor(LogInterceptor())
        //添加时间校准拦截器
        builder.addInterceptor(TimeCalibrationInterceptor())
        // 添加Chucker拦截器
        builder.addInterceptor(chuckerInterceptor)
        // Chucker sits before this interceptor, so it records each request as it was before
        // EncryptionInterceptor runs.
        builder.addInterceptor(EncryptionInterceptor())
        builder.addInterceptor(AuthTokenRefreshInterceptor())
        // Added last, so whatever this does to a response happens before
        // AuthTokenRefreshInterceptor, Chucker and LogInterceptor see it.
        builder.addInterceptor(DecryptionInterceptor())
        //设置超时
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.readTimeout(15, TimeUnit.SECONDS)
        builder.writeTimeout(15, TimeUnit.SECONDS)
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        val gson = GsonBuilder().create()
        builder.addConverterFactory(MyGsonConverterFactory.create(gson))
        return builder
    }
}

/**
 * Built once on first access, so all calls through this proxy share one client setup with the same
 * cache and cookies.
 */
val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, AppEnvConfig.API_ENV_URL)
}
