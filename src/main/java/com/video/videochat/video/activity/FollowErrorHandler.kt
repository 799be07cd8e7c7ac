/*
 * Failed-follow callback: shows the AppException's error message as a toast on the video call
 * activity.
 */
package com.video.videochat.video.activity

import com.video.basemodel.network.AppException
import kotlin.jvm.internal.Lambda

internal class FollowErrorHandler(private val activity: VideoCallActivity) :
    Lambda<Unit>(1), Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        activity.showToast(it.errorMsg)
    }
}
