package com.video.videochat.video.activity

import com.video.videochat.home.data.UserInfoBean
import kotlin.jvm.internal.Lambda

/**
 * user info fetch completed successfully.
 * Updates local user info models and pushes the info to the frame view to refresh the UI.
 */
internal class UserInfoLoadedHandler(private val activity: VideoCallActivity) : Lambda<Unit>(1), Function1<UserInfoBean, Unit> {
    override fun invoke(userInfo: UserInfoBean) {
        // Stored on the activity first so follow, unfollow and block handlers later read and
        // change this same object.
        activity.mUserInfo = userInfo
        // sync user info to VideoCallParamsBean
        activity.mVideoCallParams?.let { params ->
            params.userId = userInfo.userId
            // Params only change when they already exist; a null params object skips the sync but
            // the frame view still refreshes.
            params.nickName = userInfo.nickname
            params.avatarUrl = userInfo.avatarUrl
            params.pictureFrame = userInfo.pictureFrame
        }
        activity.mViewBind.frameView.setUserInfo(userInfo)
    }
}
