/*
 * Builds a handler that shows the errorMsg of any AppException it receives as a toast.
 */
package com.video.videochat.im.activity

import com.video.basemodel.network.AppException
import com.video.videochat.utils.ToastUtil

private fun CreateObserverUserInfoError(): (AppException) -> Unit {
    return f@{ ToastUtil.showToast(it.errorMsg) }
}
