/*
 * Persists the NIM status-bar notification config by copying its fields one by one to and from
 * AppConfigData properties. getStatusConfig rebuilds a config from those properties, and
 * setStatusConfig writes one back. NimSDKOptionConfig reads, merges and then writes, in that
 * order, at startup.
 */
package com.video.videochat.im.nimkit

import android.app.Activity
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.video.videochat.constants.AppConfigData
import com.video.videochat.view.pagegridlayout.ILog

/**
 * 用户偏好设置
 */
object UserPreferences {

    // 通知栏提醒配置 KEY
    private const val KEY_STATUS_BAR_NOTIFICATION_CONFIG = "KEY_STATUS_BAR_NOTIFICATION_CONFIG"


    fun getStatusConfig(): StatusBarNotificationConfig? {
        // The return type is nullable, but getConfig always returns an object, possibly only
        // partly filled.
        return getConfig()
    }

    fun setStatusConfig(config: StatusBarNotificationConfig) {
        saveStatusBarNotificationConfig(KEY_STATUS_BAR_NOTIFICATION_CONFIG, config)
    }

    /**
     * 获取当前配置
     */
    private fun getConfig(): StatusBarNotificationConfig? {
        // Fields are copied in order inside one try. An exception, for instance when Class.forName
        // cannot load the stored entrance name, leaves the earlier fields set and the later ones
        // at constructor defaults, and the error is only logged.
        var notifyConfig: StatusBarNotificationConfig =
            StatusBarNotificationConfig()
        try {
            notifyConfig.downTimeBegin = AppConfigData.downTimeBegin
            notifyConfig.downTimeEnd = AppConfigData.downTimeEnd
            notifyConfig.downTimeToggle = AppConfigData.downTimeToggle
            notifyConfig.ring = AppConfigData.ring
            notifyConfig.vibrate = AppConfigData.vibrate
            notifyConfig.notificationSmallIconId = AppConfigData.notificationSmallIconId
            notifyConfig.notificationSound = AppConfigData.notificationSound
            notifyConfig.hideContent = AppConfigData.hideContent
            notifyConfig.ledARGB = AppConfigData.ledargb
            notifyConfig.ledOnMs = AppConfigData.ledonms
            notifyConfig.ledOffMs = AppConfigData.ledoffms
            notifyConfig.titleOnlyShowAppName = AppConfigData.titleOnlyShowAppName
            notifyConfig.notificationFolded = AppConfigData.notificationFolded
            // The entrance is stored as a class name and loaded back by reflection; the generic
            // cast is unchecked, so a loaded class that is not an Activity does not fail here.
            val cls = Class.forName(AppConfigData.notificationEntrance) as Class<out Activity?>
            notifyConfig.notificationEntrance = cls
        } catch (e: Exception) {
            ILog.i(e.message.toString())
        }
        return notifyConfig
    }

    /**
     * 持久化通知栏提醒配置
     * @param key   配置的key
     * @param value 存储的值
     */
    private fun saveStatusBarNotificationConfig(
        key: String,
        value: StatusBarNotificationConfig
    ) {
        try {
            // key is only logged; where values go is fixed by the AppConfigData properties below.
            ILog.i(key)
            AppConfigData.downTimeBegin = value.downTimeBegin
            AppConfigData.downTimeEnd = value.downTimeEnd
            AppConfigData.downTimeToggle = value.downTimeToggle
            AppConfigData.ring = value.ring
            AppConfigData.vibrate = value.vibrate
            AppConfigData.notificationSmallIconId = value.notificationSmallIconId
            AppConfigData.notificationSound = value.notificationSound
            AppConfigData.hideContent = value.hideContent
            AppConfigData.ledargb = value.ledARGB
            AppConfigData.ledonms = value.ledOnMs
            AppConfigData.ledoffms = value.ledOffMs
            AppConfigData.titleOnlyShowAppName = value.titleOnlyShowAppName
            AppConfigData.notificationFolded = value.notificationFolded
            // The entrance is written last, as its class name. If it is null, reading name throws
            // inside the try, so the earlier fields are already saved and the error is only
            // logged.
            AppConfigData.notificationEntrance = value.notificationEntrance.name
        } catch (e: Exception) {
            ILog.i(e.message.toString())
        }
    }
}
