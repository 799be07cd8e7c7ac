/*
 * Applies a successful call request to the activity. It stores the call record and callee IDs in
 * the call params, the interaction bean, the call info and VideoDialEntry. It stamps the start
 * times from the server clock. It then queues the handler messages and enables the delayed sending
 * of messages.
 */
package com.video.videochat.video.activity

import com.blankj.utilcode.util.LogUtils
import com.video.basemodel.util.TimeManager
import com.video.videochat.utils.log.VideoCallFileLogHelper
import com.video.videochat.utils.log.VideoCallMemoryLogHelper
import com.video.videochat.video.VideoDialEntry
import com.video.videochat.video.bean.VideoCallResBean
import kotlin.jvm.internal.Lambda

internal class VideoCallSuccessHandler(private val activity: VideoCallActivity) :
    Lambda<Unit>(1), Function1<VideoCallResBean, Unit> {
    override fun invoke(data: VideoCallResBean) {
        VideoCallFileLogHelper.logFile("[/api/call] is successful call")
        VideoCallMemoryLogHelper.log("[/api/call] is successful call")
        val callRecordId = data.callRecordId
        // Only the params and interaction bean are guarded; recodeId and mCurrentRecodeId below
        // receive callRecordId as is, even when it is null.
        if (callRecordId != null) {
            activity.mVideoCallParams?.recordId = callRecordId
            activity.mVideoCallInteractBean?.recordId = callRecordId
        }
        // The answering user from the response replaces the callee ID held in the params, so later
        // steps use the response's answerer.
        activity.mVideoCallParams?.userId = data.answerUserId
        activity.mVideoCallInfo.anchorId = data.answerUserId
        activity.mVideoCallInfo.recodeId = data.callRecordId
        activity.mVideoCallInfo.startCallTime = TimeManager.getServiceTime()
        VideoDialEntry.mCurrentRecodeId = data.callRecordId
        activity.mHandler.sendEmptyMessage(10010)
        activity.mVideoCallReceiveMsg.setSendMsgDelay(true)
        activity.mHandler.sendEmptyMessageDelayed(10023, 2000)

        // Read once so that callApi and sendVideoCall share one timestamp; it is a separate read
        // from startCallTime above.
        val mTimeStart = TimeManager.getServiceTime()
        activity.mReportEventBean.apply {
            callApi = mTimeStart
            sendVideoCall = mTimeStart
        }

        activity.mVideoCallReceiveMsg.setSendMsgDelay(true)
        activity.mHandler.sendEmptyMessageDelayed(10023, 2000)
        LogUtils.e(
            "ZegoCall",
            "video call success recodeId = ${activity.mVideoCallInfo.recodeId} roomId = ${activity.mVideoCallInfo.roomId}"
        )
        VideoCallFileLogHelper.logFile("video call timing start")
        VideoCallMemoryLogHelper.log("video call timing start")
    }
}
