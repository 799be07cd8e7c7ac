package com.video.videochat.video.activity

import com.video.basemodel.network.AppException
import kotlin.jvm.internal.Lambda

/**
 * user info fetch failed.
 * Shows a toast with the error message.
 */
internal class UserInfoErrorHandler(private val activity: VideoCallActivity) : Lambda<Unit>(1), Function1<AppException, Unit> {
    override fun invoke(appException: AppException) {
        // Failure only shows the message; fields set by earlier loads stay as they were.
        activity.showToast(appException.errorMsg)
    }
}
