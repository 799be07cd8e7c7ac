/*
 * After a follow succeeds, sets focusOn to 1, refreshes the frame view with the user, broadcasts a
 * FOLLOWED event and shows a toast.
 */
package com.video.videochat.video.activity

import com.video.videochat.R
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.video.event.FollowStatus
import com.video.videochat.video.event.FollowUserEvent
import kotlin.jvm.internal.Lambda

internal class FollowSuccessHandler(private val activity: VideoCallActivity) :
    Lambda<Unit>(1), Function1<BaseResBean, Unit> {
    override fun invoke(data: BaseResBean) {
        activity.mUserInfo?.let { userInfo ->
            userInfo.focusOn = 1
            activity.mViewBind.frameView.setUserInfo(userInfo)
        }
        // Posted even when mUserInfo is null, in which case the frame view is not refreshed.
        activity.post(FollowUserEvent(FollowStatus.FOLLOWED.status))
        activity.showToast(R.string.text_followed)
    }
}
