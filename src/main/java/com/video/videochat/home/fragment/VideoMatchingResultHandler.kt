/*
 * Applies a match response. It first writes the freeze timing and unfreeze price to UserConfig. It
 * then either fills the fragment's user info and match bean from the anchor and shows the match
 * view, or sets the freezing state, pauses the preview and shows the freeze view. Both paths end
 * by resetting the state view to NONE.
 */
package com.video.videochat.home.fragment

import com.video.videochat.constants.UserConfig
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.data.res.VideoMatchingResBean
import com.video.videochat.home.view.VideoMatchingStateView

internal class VideoMatchingResultHandler(
    private val fragment: VideoMatchingFragment
) : Function1<VideoMatchingResBean, Unit> {
    override fun invoke(res: VideoMatchingResBean) {
        // 冻结时间
        if (res.videoMatchAnchor == null) {
            UserConfig.freezeStartTime = res.freezeStartTime
            // freezeInterval is in minutes and is converted to milliseconds; 5 gives 5 * 60 * 1000
            // = 300000.
            UserConfig.freezeTime = res.freezeInterval * 60 * 1000L
        } else {
            // 有主播时，冻结开始时间设为固定值
            UserConfig.freezeStartTime = 100010L
        }

        // 解冻价格
        UserConfig.unfreezePrice = res.unfreezePrice

        val anchor = res.videoMatchAnchor
        if (anchor != null) {
            // 视频匹配有返回，设置数据
            fragment.mFreezing = false
            // The fresh UserInfoBean marks the anchor as not blocked and maps followed to focusOn
            // 1 or 0; the follow and blacklist handlers later read and update these fields.
            fragment.mUserInfoBean = UserInfoBean().apply {
                inBlacklist = 0
                userId = anchor.anchorId
                focusOn = if (anchor.followed) 1 else 0
            }
            fragment.mVideoMatchingBean = anchor

            // 匹配成功，展示匹配的用户信息
            fragment.showVideoMatchingView(anchor)
        } else {
            // 没有匹配到主播，关闭视频，展示冻结界面
            fragment.mFreezing = true
            fragment.pausePreview()
            fragment.showVideoMatchingFreeze()
            fragment.mVideoMatchingBean = null
        }
        // 关闭匹配中状态
        fragment.mViewBind.videoMatchingStateView.setState(VideoMatchingStateView.PageState.NONE)
    }
}
