/*
 * When a free call request fails, shows the exception's errorMsg as a toast on the main activity.
 */
package com.video.videochat.home.activity

import com.video.basemodel.network.AppException

private class FreeCallErrorCallback(private val activity: MainActivity) : (AppException) -> Unit {

    override fun invoke(e: AppException) {
        activity.showToast(e.errorMsg)
    }

}
