/*
 * A WorkManager worker that rebuilds a MsgItemBean from its input data and hands it to
 * PushNotificationHelper. It succeeds once the helper returns. It fails without a retry when
 * senderId is missing or empty.
 */
package com.video.videochat.im.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.utils.PushNotificationHelper

/**
 * Posts the notification for a chat message that arrived while the app was in the background.
 * The input data carries senderId, avatar_url, nickname and content.
 */
class PushWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        val msgItem = MsgItemBean()
        msgItem.senderId = inputData.getString("senderId")
        // A missing key gives null here. Only senderId is checked below, so avatar, nickname and
        // content may reach the helper as null.
        msgItem.anchorAvatarUrl = inputData.getString("avatar_url")
        msgItem.nickName = inputData.getString("nickname")
        msgItem.content = inputData.getString("content")
        // addNotification needs a sender for the notification id and the chat it opens.
        if (msgItem.senderId.isNullOrEmpty()) {
            return Result.failure()
        }
        PushNotificationHelper.addNotification(msgItem)
        return Result.success()
    }
}
