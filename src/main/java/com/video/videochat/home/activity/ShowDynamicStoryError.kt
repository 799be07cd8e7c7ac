/*
 * Handles a failed dynamic-story load by showing the error message as a toast. It first adds an
 * empty-state item when the list holds nothing.
 */
package com.video.videochat.home.activity

import com.drake.brv.utils.bindingAdapter
import com.video.basemodel.network.AppException
import com.video.videochat.utils.ToastUtil

private class ShowDynamicStoryError(private val activity: PersonalInfoDetailActivity):(AppException)->Unit{
    override fun invoke(p1: AppException) {
        val rv=activity.mViewBind.rv
        // The empty item is added only when nothing is bound, so entries already shown stay
        // visible after a failure.
        if (rv.bindingAdapter.itemCount==0){
            activity.addEmptyItem()
        }
        ToastUtil.showToast(p1.errorMsg)
    }
}
