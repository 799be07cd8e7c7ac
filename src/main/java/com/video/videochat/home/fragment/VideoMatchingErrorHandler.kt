/*
 * Handles a failed match request by pausing the preview, clearing the freezing flag, showing the
 * error page unless the code is the click-too-fast one, and toasting the message.
 */
package com.video.videochat.home.fragment

import com.video.basemodel.network.AppException
import com.video.videochat.constants.ErrorCode
import com.video.videochat.home.view.VideoMatchingStateView
import com.video.videochat.utils.ToastUtil

internal class VideoMatchingErrorHandler(
    private val fragment: VideoMatchingFragment
) : Function1<AppException, Unit> {
    override fun invoke(error: AppException) {
        // 匹配错误
        fragment.pausePreview()
        // mFreezing is set false on every error, as on a successful match.
        fragment.mFreezing = false
        // 显示匹配出错界面
        if (error.errCode != ErrorCode.VIDEO_VIDEO_MATCH_CLICK_TOO_FAST_CODE) {
            // Skipped for the click-too-fast code, so the current page stays while the toast still
            // appears.
            fragment.mViewBind.videoMatchingStateView.setState(VideoMatchingStateView.PageState.ERROR)
        }
        ToastUtil.showToast(error.errorMsg)
    }
}
