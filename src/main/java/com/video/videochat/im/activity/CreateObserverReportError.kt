/*
 * Builds a handler that toasts the errorMsg of any AppException it receives.
 */
package com.video.videochat.im.activity

import com.video.basemodel.network.AppException
import com.video.videochat.utils.ToastUtil

private fun CreateObserverReportError(): (AppException) -> Unit {
    return f@{ ToastUtil.showToast(it.errorMsg) }
}
