/*
 * Writes Zego call logs to a per-user file under AppConstant.LOG_PATH, named from the user ID with
 * a _zego suffix and configured lazily on first use. logHeadInfo and logTailInfo mark each call
 * with room-ID banner lines, and logFile appends body text between them.
 */
package com.video.videochat.utils.log

import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.UserConfig

object ZegoFileLogHelper {
    private val mFileLogHelper: FileLogHelper by lazy {
        FileLogHelper().apply {
            getConfig()
                .setLogSwitch_2(true)
                .setDir(AppConstant.LOG_PATH)
                .setFileExtension_2(".log")
                .setFileName_2("${UserConfig.userId}_zego")
        }
    }

    fun logFile(context: String) {
        mFileLogHelper.file(context)
    }

    fun logHeadInfo(roomId: String?) {
        val head =
            "--------------- ROOM_ID $roomId video call start --------------\n"
        mFileLogHelper.fileHeader("\n${head}\n")
    }

    fun logTailInfo(roomId: String) {
        val end =
            "--------------- ROOM_ID $roomId video call end ---------------\n"
        mFileLogHelper.fileHeader("\n${end}\n")
    }

}
