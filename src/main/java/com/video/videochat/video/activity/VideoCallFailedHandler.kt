/*
 * Handles a failed call request by first logging the error code to the file and memory logs, then
 * branching on that code. An offline callee gets a video invitation tip in the chat, and the
 * screen shows the error and closes. A coin shortage opens the recharge dialog and keeps the
 * screen open. Any other code logs an error, shows the message and closes the screen.
 */
package com.video.videochat.video.activity

import com.blankj.utilcode.util.LogUtils
import com.video.basemodel.network.AppException
import com.video.videochat.R
import com.video.videochat.constants.CoinRefer
import com.video.videochat.constants.ErrorCode
import com.video.videochat.im.utils.SendMessageUtils
import com.video.videochat.utils.log.VideoCallFileLogHelper
import com.video.videochat.utils.log.VideoCallMemoryLogHelper
import com.video.videochat.video.CoinRechargeType
import kotlin.jvm.internal.Lambda

internal class VideoCallFailedHandler(private val activity: VideoCallActivity) :
    Lambda<Unit>(1), Function1<AppException, Unit> {
    override fun invoke(e: AppException) {
        VideoCallFileLogHelper.logFile("[/api/call] is call failed <${e.errCode}>")
        VideoCallMemoryLogHelper.log("[/api/call] is call failed <${e.errCode}>")
        when (e.errCode) {
            ErrorCode.ANCHOR_OFFLINE_ERROR_CODE -> {
                // leave a video invitation tip in the chat with the callee
                activity.mVideoCallParams?.userId?.let {
                    // Sent only when a callee ID is known; the toast and finish below happen
                    // either way.
                    SendMessageUtils(activity).sendTipsMsg(
                        it,
                        activity.getString(R.string.text_video_invitation)
                    )
                }
                activity.showToast(e.errorMsg)
                activity.finish()
            }

            ErrorCode.COIN_ERROR_CODE -> {
                // insufficient balance before calling: prompt to recharge
                activity.mVideoCallInfo.rechargeBeforeCalling = true
                activity.mVideoCallInfo.rechargeType =
                    CoinRechargeType.InsufficientCallingBefore
                activity.showRechargeDialog(CoinRefer.JUMP_DURING_CALL)
            }

            else -> {
                LogUtils.e("ZegoCall", "video call error")
                activity.showToast(e.errorMsg)
                activity.finish()
            }
        }
    }
}
