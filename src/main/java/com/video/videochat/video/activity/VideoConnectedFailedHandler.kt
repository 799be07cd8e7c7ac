/*
 * Handles a failed connected request. It logs the error code to the file and memory logs, shows
 * the error message, logs the hang-up reason and then hangs up the call.
 */
package com.video.videochat.video.activity

import com.blankj.utilcode.util.LogUtils
import com.video.basemodel.network.AppException
import com.video.videochat.constants.VideoNotificationConstant
import com.video.videochat.utils.log.VideoCallFileLogHelper
import com.video.videochat.utils.log.VideoCallMemoryLogHelper
import com.video.videochat.video.VideoHangUpCode
import kotlin.jvm.internal.Lambda

internal class VideoConnectedFailedHandler(private val activity: VideoCallActivity) :
    Lambda<Unit>(1), Function1<AppException, Unit> {
    override fun invoke(e: AppException) {
        VideoCallFileLogHelper.logFile("[/api/connected] call failed <${e.errCode}>")
        VideoCallMemoryLogHelper.log("[/api/connected] call failed <${e.errCode}>")

        activity.showToast(e.errorMsg)
        LogUtils.e("ZegoCall", "video connection request interface failed")
        VideoCallFileLogHelper.logFile("hang up reason : api call")
        VideoCallMemoryLogHelper.log("hang up reason : api call")
        // Hangs up with sendMsg set and the HANG_UP_MSG type, tagging the reason CONNECTED_FAIL.
        activity.hangUpVideo(
            sendMsg = true,
            hangUpMsgType = VideoNotificationConstant.HANG_UP_MSG,
            hangupType = VideoHangUpCode.CONNECTED_FAIL.type
        )
    }
}
