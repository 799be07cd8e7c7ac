/*
 * Builds and shows system notifications for chat messages. addNotification prepares a tap intent
 * into ChatMessageActivity and loads the sender's avatar on an IO thread. When loading finishes it
 * calls sendNotification, which picks the platform builder on API 26+ or NotificationCompat below,
 * then posts through a lazily cached NotificationManager. The sender id serves as both
 * notification id and PendingIntent request code, so a new message from the same sender replaces
 * the earlier notification.
 */
package com.video.videochat.im.utils

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.video.videochat.App
import com.video.videochat.R
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.utils.ImageLoader

object PushNotificationHelper {
    /**
     * Holds the most recently built notification and is overwritten on each send.
     */
    private var notification: Notification? = null

    private var mManager: NotificationManager? = null
    /**
     * Fetches the system service on the first call and reuses it afterwards.
     */
    private fun getManager(): NotificationManager? {
        if (mManager == null) {
            mManager =
                App.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return mManager
    }

    fun getAndroidChannelNotification(
        channelId: String,
        title: String?,
        content: String?,
        bitmap: Bitmap?
    ): Notification.Builder {
        // Both builders set the same title, text, icons, colour and public lock-screen visibility.
        // This framework builder, which takes a channel, is used only from API 26.
        return Notification.Builder(App.context, "com.jump.videochat.push_message")
            .setContentTitle(title)
            .setContentText(content)
            .setLargeIcon(bitmap)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.icon_notification)
            .setColor(Color.parseColor("#2FFDA7"))
    }

    fun getNotification25(
        channelId: String,
        title: String?,
        content: String?,
        bitmap: Bitmap?
    ): NotificationCompat.Builder {
        return NotificationCompat.Builder(App.context, "com.jump.videochat.push_message")
            .setContentTitle(title)
            .setContentText(content)
            .setLargeIcon(bitmap)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.icon_notification)
            .setColor(Color.parseColor("#2FFDA7"))
    }

    /**
     * Title，内容，Bitmap，intent
     */
    fun sendNotification(
        channelId: String,
        title: String?,
        content: String?,
        bitmap: Bitmap?,
        intent: PendingIntent?
    ) {
        // Without a bitmap nothing is shown. addNotification substitutes the launcher icon when
        // the avatar is missing, so this mainly affects other callers.
        if (bitmap == null) {
            return
        }
        // The id comes from channelId when it parses as an Int, so "12345" gives 12345. "abc", or
        // a value beyond Int range, throws and leaves 10001, so all such notifications share one
        // slot.
        var id = 10001 //ID
        try {
            id = channelId.toInt()
        } catch (e: Exception) {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification =
                getAndroidChannelNotification(channelId, title, content, bitmap).setContentIntent(
                    intent
                ).build()
            // Setting this flag makes the notification dismiss itself when tapped.
            notification?.flags = Notification.FLAG_AUTO_CANCEL
            getManager()?.notify(id, notification)
        } else {
            notification =
                getNotification25(channelId, title, content, bitmap).setContentIntent(intent)
                    .build()
            notification?.flags = Notification.FLAG_AUTO_CANCEL
            getManager()?.notify(id, notification)
        }
    }

    /**
     * 消息推送通知栏信息
     */
    fun addNotification(msgItem: MsgItemBean) {
        val intent = Intent(App.context, ChatMessageActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("anchor_id", msgItem.senderId)
        // FLAG_IMMUTABLE is added from API 23. FLAG_UPDATE_CURRENT replaces the extras of an
        // existing PendingIntent with the same request code, so anchor_id stays current.
        val pendingIntentFlags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        var id = 10001 //ID
        try {
            msgItem.senderId?.let {
                id = it.toInt()
            }
        } catch (e: Exception) {
        }

        // Using the sender id as the request code keeps one PendingIntent per sender rather than
        // one shared by all senders.
        val activity = PendingIntent.getActivity(App.context, id, intent, pendingIntentFlags)
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Bitmap?>() {
            override fun doInBackground(): Bitmap? {
                var bitmap: Bitmap? = null
                // Falls back to the round launcher icon when the avatar URL is empty or the load
                // returns null. This keeps a null result from making sendNotification skip the
                // notification.
                if (StringUtils.isEmpty(msgItem.anchorAvatarUrl)) {
                    bitmap = ImageUtils.getBitmap(R.mipmap.ic_launcher_round)
                } else {
                    bitmap = ImageLoader.getLocalOrNetBitmap(
                        msgItem.anchorAvatarUrl
                    )
                }
                if (bitmap == null) {
                    bitmap = ImageUtils.getBitmap(R.mipmap.ic_launcher_round)
                }
                return bitmap
            }

            // Passes the sender id as channelId, so sendNotification derives the same id used for
            // the PendingIntent request code.
            override fun onSuccess(bitmap: Bitmap?) {
                if (bitmap != null) {
                    sendNotification(
                        msgItem.senderId!!, msgItem.nickName, msgItem.content, bitmap, activity
                    )
                }
            }
        })
    }
}
