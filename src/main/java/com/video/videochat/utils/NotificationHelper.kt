/*
 * Creates a high-importance message notification channel on Android O and later the first time the
 * object is used. It then passes message items to PushNotificationHelper. This happens only when
 * the user's push setting is on and the item has both a sender id and an anchor avatar URL.
 */
package com.video.videochat.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.video.videochat.App
import com.video.videochat.constants.UserConfig
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.utils.PushNotificationHelper

object NotificationHelper {

    /**
     * Runs once, on first access, so the channel exists before pushNotification can post anything.
     */
    init {
        initNotification()
    }

    private fun initNotification() {
        //8.0以上需要设置 渠道Id
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                App.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = NotificationChannel(
                "com.jump.videochat.push_message",
                "Message Notice",
                NotificationManager.IMPORTANCE_HIGH
            )
            // Repeating this call with the same channel id does not create a second channel.
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * 推送消息到通知栏
     */
    fun pushNotification(msgItem: MsgItemBean?) {
        try {
            if (!UserConfig.pushNotification) {
                //通知状态为关闭，不显示通知栏，不发送通知
                return
            }
            // TextUtils.isEmpty treats null as empty, so a null msgItem also returns here.
            if (TextUtils.isEmpty(msgItem?.senderId)
                || TextUtils.isEmpty(msgItem?.anchorAvatarUrl)
            ) {
                //状态异常，不显示通知栏，不发送通知
                return
            }
            // Does not change the outcome; it only makes msgItem non-null for the call below.
            msgItem?:return
            // Any exception from the checks or this call is caught silently, so no notification is
            // shown and nothing is logged.
            PushNotificationHelper.addNotification(msgItem)
        } catch (e: Exception) {
        }
    }

}
