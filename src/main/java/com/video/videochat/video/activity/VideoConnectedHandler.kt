/*
 * Switches the call screen to its connected state once the connected request succeeds. The
 * connecting, video and frame views change, the top line background becomes visible and the
 * marquee starts. The call duration is seeded from the response's start time and the response is
 * kept on the activity. The connected time stamp, a handler message and the snapshot scheduling
 * follow.
 */
package com.video.videochat.video.activity

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.video.basemodel.util.TimeManager
import com.video.videochat.utils.log.VideoCallFileLogHelper
import com.video.videochat.utils.log.VideoCallMemoryLogHelper
import com.video.videochat.video.bean.VideoConnectionResBean
import kotlin.jvm.internal.Lambda

internal class VideoConnectedHandler(private val activity: VideoCallActivity) :
    Lambda<Unit>(1), Function1<VideoConnectionResBean, Unit> {
    override fun invoke(data: VideoConnectionResBean) {
        VideoCallFileLogHelper.logFile("[/api/connected]is successful call")
        VideoCallMemoryLogHelper.log("[/api/connected]is successful call")

        activity.mViewBind.let { bind ->
            bind.connectingView.videoConnection()
            bind.topLineBg.visibility = View.VISIBLE
            bind.videoView.videoConnect()
            bind.frameView.videoConnect()
            // set call duration
            activity.mVideoCallInfo.callTime =
                (TimeManager.getServiceTime() - data.startTime) / 1000
            // callTime is the server clock minus data.startTime, divided by 1000; for example,
            // 95000 minus 5000 gives 90. The interaction bean gets that same value.
            activity.mVideoCallInteractBean?.time = activity.mVideoCallInfo.callTime
            activity.mVideoConnectionBean = data
            bind.frameView.startMarqueeView()
        }
        VideoCallFileLogHelper.logFile("connected  timing start")
        VideoCallMemoryLogHelper.log("connected  timing start")

        // Stamped after the views change, so this is a separate server-time read from the one used
        // for callTime.
        activity.mReportEventBean.connected = TimeManager.getServiceTime()
        activity.mHandler.sendEmptyMessage(10011)
        // The safety snapshots (10016) run while the call is connected.
        activity.sendScreenShotHandlerMsg()
        LogUtils.e(
            "ZegoCall",
            "video connected success recodeId = ${activity.mVideoCallInfo.recodeId}" +
                    "   roomId = ${activity.mVideoCallInfo.roomId}"
        )
    }
}
