/*
 * Builds a handler that shows any AppException's errorMsg as a toast.
 */
package com.video.videochat.im.activity

import com.video.basemodel.network.AppException
import com.video.videochat.utils.ToastUtil

private fun CreateObserverBlockError(): (AppException) -> Unit {
    return f@{ ToastUtil.showToast(it.errorMsg) }
}
