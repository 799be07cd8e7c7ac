/*
 * Mirror of the follow result: after an unfollow succeeds, clears focusOn to 0, refreshes the
 * frame view with the user, broadcasts UNFOLLOWED and shows a toast.
 */
package com.video.videochat.video.activity

import com.video.videochat.R
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.video.event.FollowStatus
import com.video.videochat.video.event.FollowUserEvent
import kotlin.jvm.internal.Lambda

internal class UnfollowSuccessHandler(private val activity: VideoCallActivity) :
    Lambda<Unit>(1), Function1<BaseResBean, Unit> {
    override fun invoke(data: BaseResBean) {
        activity.mUserInfo?.let { userInfo ->
            userInfo.focusOn = 0
            activity.mViewBind.frameView.setUserInfo(userInfo)
        }
        // Sent whether or not mUserInfo is null.
        activity.post(FollowUserEvent(FollowStatus.UNFOLLOWED.status))
        activity.showToast(R.string.text_unfollowed)
    }
}
