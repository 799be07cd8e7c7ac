/*
 * After a successful request, shows a content-removed result dialog, drops the model at
 * mDislikeItemPosition from the list and adds the empty item when none remain.
 */
package com.video.videochat.home.activity

import android.content.Context
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.mutable
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.home.dialog.ReportResultDialog

/**
 * PersonalInfoDetailActivity.kt createObserver
 * 不喜欢视频请求成功回调
 */
internal class PersonalInfoDetailActivityCreateObserver11Success(
  private val activity: PersonalInfoDetailActivity,
) : (BaseResBean) -> Unit {
  override fun invoke(it: BaseResBean) {
    activity.reportResultDialog = ReportResultDialog(activity.mActivity as Context)
    activity.reportResultDialog?.setResultAndShow(ReportResultDialog.RESULT.CONTENT_REMOVE)
    val rv = activity.mViewBind.rv
    val bindingAdapter = rv.bindingAdapter
    try {
      // Removal runs only when the position indexes the mutable list and models exist; exceptions
      // are swallowed.
      if (activity.mDislikeItemPosition >= 0 && activity.mDislikeItemPosition < activity.mViewBind.rv.mutable.size && bindingAdapter.modelCount > 0) {
        activity.mViewBind.rv.mutable.removeAt(activity.mDislikeItemPosition)
        // Adapter rows include headers, so e.g. model 2 with one header is row 3.
        activity.mViewBind.rv.bindingAdapter
          .notifyItemRemoved(activity.mDislikeItemPosition + bindingAdapter.headerCount)
      }
    } catch (e: Exception) {
    }
    if (bindingAdapter.modelCount == 0) activity.addEmptyItem()
  }
}
