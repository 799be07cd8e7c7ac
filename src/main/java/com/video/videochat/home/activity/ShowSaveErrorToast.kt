/*
 * An error callback that shows the failed save's errorMsg as a toast through the activity.
 */
package com.video.videochat.home.activity

import com.video.basemodel.network.AppException

private class ShowSaveErrorToast(private val activity:PersonalInfoDetailActivity):((AppException)->Unit){
    override fun invoke(p1: AppException) {
        activity.showToast(p1.errorMsg)
    }
}
