/*
 * On a successful delete, toasts success, removes the model at mDeleteItemPosition from the list
 * and shows the empty item if nothing is left.
 */
package com.video.videochat.home.activity

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.mutable
import com.video.videochat.R
import com.video.videochat.api.bean.BaseResBean

/**
 * PersonalInfoDetailActivity.kt createObserver
 * 删除视频
 */
internal class PersonalInfoDetailActivityCreateObserver12Success(
  private val activity: PersonalInfoDetailActivity,
) : (BaseResBean) -> Unit {
  override fun invoke(it: BaseResBean) {
    activity.showToast(R.string.text_delete_success)
    val rv = activity.mViewBind.rv
    val bindingAdapter = rv.bindingAdapter
    try {
      // Skips removal when the stored position is negative or beyond the mutable list.
      if (activity.mDeleteItemPosition >= 0 && activity.mDeleteItemPosition < activity.mViewBind.rv.mutable.size && bindingAdapter.modelCount > 0) {
        activity.mViewBind.rv.mutable.removeAt(activity.mDeleteItemPosition)
        // Offsets by headerCount so, e.g., model 0 with one header notifies adapter row 1.
        activity.mViewBind.rv.bindingAdapter
          .notifyItemRemoved(activity.mDeleteItemPosition + bindingAdapter.headerCount)
      }
    } catch (e: Exception) {
    }
    if (bindingAdapter.modelCount == 0) activity.addEmptyItem()
  }
}
