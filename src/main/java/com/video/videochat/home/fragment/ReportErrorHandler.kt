/*
 * Shows the error message as a toast when a report request fails for VideoMatchingFragment.
 */
package com.video.videochat.home.fragment

import com.video.basemodel.network.AppException

internal class ReportErrorHandler(
    private val fragment: VideoMatchingFragment
) : Function1<AppException, Unit> {
    override fun invoke(error: AppException) {
        fragment.showToast(error.errorMsg)
    }
}
