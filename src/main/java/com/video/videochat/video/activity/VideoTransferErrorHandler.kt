package com.video.videochat.video.activity

import com.video.basemodel.network.AppException
import kotlin.jvm.internal.Lambda

/**
 * Video call transfer failed.
 * Shows a toast with the error message and finishes the activity.
 */
internal class VideoTransferErrorHandler(private val activity: VideoCallActivity) : Lambda<Unit>(1), Function1<AppException, Unit> {
    override fun invoke(appException: AppException) {
        // Toast before finish, while the activity is still alive to show it.
        activity.showToast(appException.errorMsg)
        activity.finish()
    }
}
