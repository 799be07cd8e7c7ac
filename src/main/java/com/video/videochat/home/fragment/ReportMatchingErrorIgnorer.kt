/*
 * Error callback that discards the failure without showing anything.
 */
package com.video.videochat.home.fragment

import com.video.basemodel.network.AppException

internal object ReportMatchingErrorIgnorer : Function1<AppException, Unit> {
    override fun invoke(error: AppException) {
    }
}
