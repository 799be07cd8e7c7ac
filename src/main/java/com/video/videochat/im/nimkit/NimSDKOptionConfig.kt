/*
 * Builds the SDKOptions object the NIM SDK is started with, and keeps the SDK's notification text
 * in step with the app's language. getSDKOptions is the entry point. It sets flags and merges
 * default status-bar settings with the copy UserPreferences stores. It also picks a storage root
 * from the cache directories, sizes thumbnails from the screen width and attaches an FCM push
 * config. registerLocaleReceiver pushes localized status-bar strings to the SDK at once, and again
 * when a locale-change intent reaches the local broadcast manager. mixPushMessageHandler is a
 * separate object that handles push-notification clicks and clean-up callbacks.
 */
package com.video.videochat.im.nimkit

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.ScreenUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NimStrings
import com.netease.nimlib.sdk.NotificationFoldStyle
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.mixpush.MixPushConfig
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler
import com.video.videochat.App
import com.video.videochat.R
import com.video.videochat.SplashActivity
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.view.pagegridlayout.ILog
import java.io.IOException
import kotlin.math.roundToInt

/**
 * sdk option配置
 */
object NimSDKOptionConfig {

    /**
     * Breathing-light on and off durations in milliseconds, written only into the default
     * notification config.
     */
    private const val LED_ON_MS = 1000

    private const val LED_OFF_MS = 1500

    private const val NOTIFY_SOUND_KEY = "android.resource://com.netease.yunxin.app.im/raw/msg"

    /**
     * 构建云信 SDK 的初始化配置
     * 数据目录使用应用的缓存目录
     */
    fun getSDKOptions(context: Context, appKey: String?): SDKOptions {
        val options = SDKOptions()
        options.appKey = appKey
        options.disableAwake = true
        // 配置通知栏提醒
        initStatusBarNotificationConfig(options)
        // The storage root is set only when a cache directory yields a path; on null the SDK keeps
        // its own default root.
        var sdkPath = getAppCacheDir(context)
        if (sdkPath != null) {
            options.sdkStorageRootPath = sdkPath
        }

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true
        // 配置附件缩略图的尺寸大小，根据屏幕宽度计算
        val size =
            (0.515625f * ScreenUtils.getScreenWidth()).roundToInt()
        // Thumbnail edge scales with screen width: a 1080-pixel-wide screen gives 0.515625 × 1080
        // = 556.875, rounded to 557.
        options.thumbnailSize = size

        // 在线多端同步未读数
        options.sessionReadAck = true
        //启动后是否开启动图预览
        options.animatedImageThumbnailEnabled = true

        options.asyncInitSDK = true //异步初始化 SDK
        options.reducedIM = false //表示是否是对ReducedIM形态的支持
        options.checkManifestConfig = false //检查AndroidManifest.xml中的配置项
        options.enableTeamMsgAck = true
        options.enableFcs = false

        // mix push
        options.mixPushConfig = buildMixPushConfig()
        options.shouldConsiderRevokedMessageUnreadCount = true
        options.notifyStickTopSession = true
        return options
    }

    // 配置通知栏消息提醒
    private fun initStatusBarNotificationConfig(options: SDKOptions) {
        // load 应用的状态栏配置（一般保存在应用层）
        var config = loadStatusBarNotificationConfig()
        // getStatusConfig always returns an object, so the run block always executes. The result
        // keeps entrance, folded flag and color from the defaults, and every other field from the
        // object rebuilt out of AppConfigData.
        val userConfig = UserPreferences.getStatusConfig()
        userConfig?.run {
            userConfig.notificationEntrance = config.notificationEntrance
            userConfig.notificationFolded = config.notificationFolded
            userConfig.notificationColor = config.notificationColor
            config = userConfig
        }
        // 持久化生效
        UserPreferences.setStatusConfig(config)
        // Saving before assigning means the merged values, including the default entrance class,
        // are what the next startup reads back.
        options.statusBarNotificationConfig = config
    }

    // 加载应用默认的状态栏通知配置，持久化见 UserPreferences
    private fun loadStatusBarNotificationConfig(): StatusBarNotificationConfig {
        // Of these defaults, only entrance, folded flag and color survive the merge in
        // initStatusBarNotificationConfig; the other fields are replaced by the rebuilt copy's
        // values.
        val config = StatusBarNotificationConfig()
        config.notificationEntrance = MainActivity::class.java
        // 点击通知需要跳转的界面
        config.notificationSmallIconId = R.drawable.icon_notification
        // 状态栏中的图标资源
        config.notificationColor = Color.parseColor("#3a9efb")
        config.notificationSound = NOTIFY_SOUND_KEY
        config.notificationFoldStyle = NotificationFoldStyle.ALL
        config.downTimeEnableNotification = true
        config.ledARGB = Color.GREEN
        // 呼吸灯的颜色
        config.ledOnMs = LED_ON_MS
        config.ledOffMs = LED_OFF_MS
        config.showBadge = true
        // 是否显示角标
        return config
    }

    /**
     * 获取精确路径
     */
    private fun getAppCacheDir(context: Context): String? {
        // Prefers the canonical path of the external cache dir. A null external dir or an
        // IOException leaves the value null, and then the internal cache dir is tried. Any
        // exception there is swallowed without logging, so the result can still be null.
        var storageRootPath: String? = null
        try {
            // SD卡应用扩展存储区(APP卸载后，该目录下被清除)
            storageRootPath = context.externalCacheDir?.canonicalPath
        } catch (e: IOException) {
            ILog.i(e.message.toString())
        }
        if (TextUtils.isEmpty(storageRootPath)) {
            try {
                // 应用内部缓存目录
                storageRootPath =
                    context.applicationContext.cacheDir.canonicalPath
            } catch (e: Exception) {
            }
        }
        return storageRootPath
    }

    private fun buildMixPushConfig(): MixPushConfig {
        // Only the FCM certificate name is set; every other MixPushConfig field keeps its
        // constructor value.
        val config = MixPushConfig()
        // fcm 推送
        config.fcmCertificateName = "jump_push_dis"
        return config
    }

    /**
     * Declared as var, so the handler object can be swapped at runtime.
     */
    var mixPushMessageHandler: MixPushMessageHandler = object : MixPushMessageHandler {
        override fun onNotificationClicked(context: Context, payload: Map<String, String>): Boolean {
            // 点击回调：启动闪屏页
            val intent = Intent()
            // NEW_TASK is needed because the context passed in may not be an Activity; every click
            // opens SplashActivity and the payload is ignored.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setClass(context, SplashActivity::class.java)
            context.startActivity(intent)
            return false
        }

        override fun cleanMixPushNotifications(type: Int): Boolean {
            // 通知栏清理回调
            return false
        }
    }

    /**
     * 当 Locale 改变时，需要更新 SDK 的 Strings
     */
    fun registerLocaleReceiver() {
        // Runs updateLocale once up front, so the SDK has localized strings before any broadcast
        // arrives.
        updateLocale()
        val filter = IntentFilter(Intent.ACTION_LOCALE_CHANGED)
        // Registered with LocalBroadcastManager, so the receiver only sees locale intents sent
        // through that manager inside this process.
        LocalBroadcastManager.getInstance(App.context).registerReceiver(localeReceiver, filter)
    }

    //当前应用的语言改变时，同步SDK的语言
    private val localeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The action is checked again even though the filter admits only this action.
            if (Intent.ACTION_LOCALE_CHANGED == intent.action) {
                updateLocale()
            }
        }
    }

    private fun updateLocale() {
        // A fresh NimStrings is filled from App.context resources, which resolve against the
        // current locale. The whole set is then pushed in one updateStrings call. Fields not
        // assigned here keep the NimStrings defaults.
        val strings = NimStrings()
        strings.status_bar_multi_messages_incoming =
            App.context.getString(R.string.nim_status_bar_multi_messages_incoming)
        strings.status_bar_image_message =
            App.context.getString(R.string.nim_status_bar_image_message)
        strings.status_bar_audio_message =
            App.context.getString(R.string.nim_status_bar_audio_message)
        strings.status_bar_custom_message =
            App.context.getString(R.string.nim_status_bar_custom_message)
        strings.status_bar_file_message =
            App.context.getString(R.string.nim_status_bar_file_message)
        strings.status_bar_location_message =
            App.context.getString(R.string.nim_status_bar_location_message)
        strings.status_bar_notification_message =
            App.context.getString(R.string.nim_status_bar_notification_message)
        strings.status_bar_ticker_text = App.context.getString(R.string.nim_status_bar_ticker_text)
        strings.status_bar_unsupported_message =
            App.context.getString(R.string.nim_status_bar_unsupported_message)
        strings.status_bar_video_message =
            App.context.getString(R.string.nim_status_bar_video_message)
        strings.status_bar_hidden_message_content =
            App.context.getString(R.string.nim_status_bar_hidden_msg_content)
        NIMClient.updateStrings(strings)
    }

}
