/*
 * Failed-block callback: shows the AppException's error message as a toast on the video call
 * activity.
 */
package com.video.videochat.video.activity

import com.video.basemodel.network.AppException
import kotlin.jvm.internal.Lambda

internal class BlockErrorHandler(private val activity: VideoCallActivity) :
    Lambda<Unit>(1), Function1<AppException, Unit> {
    override fun invoke(error: AppException) {
        activity.showToast(error.errorMsg)
    }
}
