/*
 * Keeps the current video call's log in a StringBuffer. Header and tail lines frame each call, and
 * log adds one timestamped line per message. upload takes the text, writes it to a cache file,
 * sends it with AwsUploadUtils and deletes the file.
 */
package com.video.videochat.utils.log

import android.content.Context
import android.os.Build
import com.video.basemodel.base.appContext
import com.video.basemodel.util.TimeManager
import com.video.videochat.constants.UserConfig
import com.video.videochat.utils.AwsUploadUtils
import com.video.videochat.utils.TimeUtils
import com.video.videochat.video.VideoCallParamsBean
import java.io.File
import java.util.HashMap
import kotlin.concurrent.thread

/**
 * Log of the current video call kept in memory (same calls as VideoCallFileLogHelper). It is
 * cleared when a call starts and uploaded, as one log file, when a call fails (upload()).
 */
object VideoCallMemoryLogHelper {

    private val mLogs = StringBuffer()

    fun log(msg: String) {
        // Each line starts with TimeManager.getServiceTime formatted by TimeUtils.getChineseTime,
        // then a space and the message.
        mLogs.append(TimeUtils.getChineseTime(TimeManager.getServiceTime())).append(' ').append(msg).append('\n')
    }

    fun logHeadInfo(context: Context, videoCallParamsBean: VideoCallParamsBean) {
        // If the package lookup throws, versionName is null and the header shows app=null.
        val appVersion = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        mLogs.append("\n--------------- ROOM_ID ${videoCallParamsBean.roomId} video call start --------------\n")
            .append("userId=${UserConfig.userId} otherUserId=${videoCallParamsBean.userId} ")
            .append("callOut=${videoCallParamsBean.callOut} price=${videoCallParamsBean.callPrice} ")
            .append("app=$appVersion device=${Build.MANUFACTURER} ${Build.MODEL} android=${Build.VERSION.RELEASE}\n")
    }

    fun logTailInfo(roomId: String) {
        mLogs.append("--------------- ROOM_ID $roomId video call end ---------------\n")
    }

    fun clear() {
        mLogs.setLength(0)
    }

    /**
     * Uploads what was logged so far (in the background) and clears it.
     */
    fun upload() {
        // The text is taken and the buffer cleared before the thread starts, so new lines can
        // collect while the old ones upload.
        val content = mLogs.toString()
        // An empty log means no file is written and no upload is made.
        if (content.isEmpty()) return
        clear()
        thread(name = "video-call-log-upload") {
            val file = File(appContext.cacheDir, "${UserConfig.userId}_video_call.log")
            try {
                file.writeText(content)
                AwsUploadUtils.instance.uploadLog("log", file.absolutePath, HashMap())
            } catch (e: Exception) {
                // The log is lost when it cannot be uploaded.
            } finally {
                // Runs whether the upload worked or not, so the file never stays in the cache.
                file.delete()
            }
        }
    }
}
