/*
 * Lazily configures a FileLogHelper for per-user .log files under AppConstant.LOG_PATH, but its
 * three logging methods have empty bodies, so calling them writes nothing.
 */
package com.video.videochat.utils.log

import android.content.Context
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.UserConfig
import com.video.videochat.video.VideoCallParamsBean

object VideoCallFileLogHelper {
    private val mFileLogHelper: FileLogHelper by lazy {
        FileLogHelper().apply {
            getConfig()
                .setLogSwitch_2(true)
                .setDir(AppConstant.LOG_PATH)
                .setFileExtension_2(".log")
                .setFileName_2(UserConfig.userId.toString())
        }
    }

    fun logFile(context: String) {
        // 不写入文件日志
    }

    fun logHeadInfo(context: Context, videoCallParamsBean: VideoCallParamsBean) {
        // 不写入文件日志
    }

    fun logTailInfo(roomId: String) {
        // 不写入文件日志
    }

}
