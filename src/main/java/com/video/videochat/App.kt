/*
 * Sets up the application process for the video chat app. attachBaseContext wraps the base context
 * with MultiLanguages, so resources resolve in the chosen locale. onCreate first stores the
 * instance behind the companion getters, then applies saved environment overrides and starts the
 * IM SDK, list defaults, Firebase, crash reporting, the video player, the image viewer, the SVGA
 * cache and the WebView directory fix. Adjust attribution and the activity lifecycle callbacks are
 * set up only in the main process; every other step runs in each process that starts the
 * Application.
 */
package com.video.videochat

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.net.http.HttpResponseCache
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import androidx.work.WorkManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.blankj.utilcode.util.LogUtils
import com.drake.brv.PageRefreshLayout
import com.drake.serialize.serialize.Serialize
import com.drake.statelayout.StateConfig
import com.google.firebase.FirebaseApp
import com.hjq.language.MultiLanguages
import com.hjq.language.OnLanguageListener
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.mixpush.NIMPushClient
import com.netease.nimlib.sdk.util.NIMUtil
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAParser
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.tencent.bugly.crashreport.CrashReport
import com.video.basemodel.base.BaseApp
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.im.nimkit.NimSDKOptionConfig
import com.video.videochat.im.nimkit.UserPreferences
import com.video.videochat.utils.JsonSerializeHook
import java.io.File
import java.util.Locale
import net.mikaelzero.mojito.Mojito
import net.mikaelzero.mojito.loader.glide.GlideImageLoader
import net.mikaelzero.mojito.view.sketch.SketchImageLoadFactory
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/**
 * Implementing Configuration.Provider lets WorkManager take its configuration from
 * getWorkManagerConfiguration.
 */
class App : BaseApp(), Configuration.Provider {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(MultiLanguages.attach(base))
    }

    companion object {
        /**
         * Reading this through the getters before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sInstance: Application
        fun getContext(): Context = sInstance

        fun getApplication() = sInstance

        // Property forms of the two getters above, renamed on the JVM so both can be declared.
        @get:JvmName("context")
        val context: Context get() = sInstance

        @get:JvmName("application")
        val application: Application get() = sInstance
    }

    override fun onCreate() {
        super.onCreate()
        // This is assigned right after super.onCreate so that every initializer below can already
        // use getContext or getApplication.
        sInstance = this
        // This turns off all LogUtils output: the global switch, the console and file logging.
        LogUtils.getConfig().setLogSwitch(false).setConsoleSwitch(false)
            .setLog2FileSwitch(false)

        Serialize.hook = JsonSerializeHook()

        //设置为浅色模式
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        initLanguage()
        initEnv()
        initNIMSdk()
        initGlobalRvConfig()
        FirebaseApp.initializeApp(this)
        // Application.onCreate runs again in every process the app spawns, such as the IM SDK's
        // own processes, so attribution and lifecycle tracking are kept to the main process only.
        if (NIMUtil.isMainProcess(this)) {
            initAdjust()
            registerActivityLifecycleCallbacks(AppLifecycle)
        }
        //崩溃
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
        //播放
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java) //Exo模式
        //图片查看器
        Mojito.initialize(GlideImageLoader.with(this), SketchImageLoadFactory())
        initSvgaCache()
        fixWebViewBug()
    }

    /**
     * A saved value replaces a built-in one only when it is non-empty; otherwise AppEnvConfig
     * keeps its default URL and AppKey keeps its key.
     */
    private fun initEnv(){
        if (!TextUtils.isEmpty(AppConfigData.appEnvUrl)) {
            AppEnvConfig.API_ENV_URL = AppConfigData.appEnvUrl
        }
        // Likewise the API body key saved by EnvSwitcherActivity replaces the built-in one.
        if (!TextUtils.isEmpty(AppConfigData.aesKey)) {
            AppKey.AES_KEY = AppConfigData.aesKey
        }
    }

    private fun initSvgaCache() {
        //初始化svga


        try {
            // The cache size is 1024 * 1024 * 128 = 134,217,728 bytes, or 128 MiB. Because
            // 128.toLong() makes the product a Long, the Int multiplication cannot overflow. It is
            // installed as the HTTP response cache in cacheDir/http, ahead of the file-based SVGA
            // cache.
            HttpResponseCache.install(File(applicationContext.cacheDir, "http"), 1024 * 1024 * 128.toLong())
            SVGACache.onCreate(
                this,
                cacheType = SVGACache.Type.FILE
            )
            SVGAParser.shareParser().init(this)
        } catch (e: Exception) {
        }
    }

    private fun initAdjust() {
        val appToken = "YOUR_ADJUST_APP_TOKEN"
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(this, appToken, environment, true)
        config.setSendInBackground(true)
        // URL_STRATEGY_CHINA sends Adjust traffic to its China endpoints.
        config.setUrlStrategy(AdjustConfig.URL_STRATEGY_CHINA)
        // Each attribution change writes the adid, network and campaign into the value holders in
        // AppConfigData, so their observers see the newest attribution.
        config.setOnAttributionChangedListener { attribution ->
            AppConfigData.adid.value = attribution.adid
            AppConfigData.adjustNetwork.value = attribution.network
            AppConfigData.adjustCampaign.value = attribution.campaign

        }
        Adjust.onCreate(config)
        // The Google advertising ID arrives asynchronously, so gpsAdid stays unset until this
        // callback runs.
        Adjust.getGoogleAdId(this){
            AppConfigData.gpsAdid=it
        }
    }


    private fun initGlobalRvConfig() {
        // While the error layout is showing, pull-to-refresh is disabled, and paging counts from
        // index 0.
        PageRefreshLayout.setRefreshEnableWhenError(false)
        PageRefreshLayout.setStartIndex(0)

        StateConfig.apply {
            setEmptyLayout(R.layout.layout_empty)
            setErrorLayout(R.layout.layout_error)
            setLoadingLayout(R.layout.layout_loading)
            // The views with ids msg and iv in the state layouts are the ones that trigger a
            // retry.
            setRetryIds(R.id.msg, R.id.iv)
            onLoading { targetView, payload ->
            }
        }

        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            MaterialHeader(context)
        }

        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context)
        }
    }

    /**
     * A new default Configuration is built each time WorkManager asks for one.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        val config = Configuration.Builder()
            .build()
        config.initializationExceptionHandler
        return config
    }

    /**
     * 配置初始化语言
     */
    private fun initLanguage() {
        MultiLanguages.init(this)
        MultiLanguages.setOnLanguageListener(object : OnLanguageListener {
            override fun onAppLocaleChange(oldLocale: Locale, newLocale: Locale) {}
            override fun onSystemLocaleChange(oldLocale: Locale, newLocale: Locale) {

            }
        })

    }

    private fun fixWebViewBug() {
        // From API 28, processes of one app may not share a WebView data directory. Each secondary
        // process therefore gets its own process name as a suffix, while the main process, whose
        // name equals the package name, keeps the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            val packageName = packageName
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    /**
     * 初始化网易云信SDK
     */
    private fun initNIMSdk() {
        // 初始化 SDK
        NIMClient.init(this, loginInfo(), options())

        // 初始化消息提醒
        NIMClient.toggleNotification(UserConfig.getPushNotification())

        // 注册推送消息到来的监听
        NIMPushClient.registerMixPushMessageHandler(NimSDKOptionConfig.mixPushMessageHandler)

        // 初始化消息提醒配置
        NIMClient.updateStatusBarNotificationConfig(UserPreferences.getStatusConfig())

        // 注册语言变化监听
        NimSDKOptionConfig.registerLocaleReceiver()
    }

    /**
     * Credentials are returned only when both the stored user id and the IM token are non-empty.
     * If either is empty, the result is null and the SDK starts without login information.
     */
    private fun loginInfo(): LoginInfo? {
        val account : String = UserConfig.getUserId()
        val token : String = UserConfig.getImToken()
        return if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            LoginInfo(account, token)
        } else {
            null
        }
    }

    /**
     * This builds the SDK options from NimSDKOptionConfig, using the app key held in
     * AppConfigData.
     */
    private fun options(): SDKOptions? {
        return NimSDKOptionConfig.getSDKOptions(this, AppConfigData.getNimAppKey())
    }
}
