package com.video.videochat.video.activity

import com.video.videochat.home.data.req.UserInfoReqBean
import com.video.videochat.video.bean.VideoTransferResBean
import kotlin.jvm.internal.Lambda

/**
 * Video call transferred to another callee.
 * Updates the callee ID, reloads the callee's user info and posts the follow-up handler messages.
 */
internal class VideoTransferHandler(private val activity: VideoCallActivity) : Lambda<Unit>(1), Function1<VideoTransferResBean, Unit> {
    override fun invoke(data: VideoTransferResBean) {
        // Both the params and the call info must name the new callee, since later success and log
        // paths read these fields.
        activity.mVideoCallParams?.userId = data.answerUserId
        activity.mVideoCallInfo.anchorId = data.answerUserId
        activity.mPersonalInfoDetailViewModel.getUserInfo(UserInfoReqBean(data.answerUserId), false)
        // Message 10020 goes out at once and 10021 follows 5000 ms later unless the handler's
        // queue is cleared first.
        activity.mHandler.sendEmptyMessage(10020)
        activity.mHandler.sendEmptyMessageDelayed(10021, 5000)
    }
}
