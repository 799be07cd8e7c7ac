/*
 * Toggles the loaded user's blacklist flag after a successful block request and tells the user
 * which way it went.
 */
package com.video.videochat.home.activity

import android.content.Context
import com.video.videochat.R
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.home.dialog.ReportResultDialog

/**
 * PersonalInfoDetailActivity.kt createObserver
 * 拉黑请求成功回调
 */
internal class PersonalInfoDetailActivityCreateObserver6Success(
  private val activity: PersonalInfoDetailActivity,
) : (BaseModel) -> Unit {
  override fun invoke(it: BaseModel) {
    // Only inBlacklist == 0 counts as not blocked; a null bean or any other value takes the
    // unblock branch, setting 0 and toasting.
    if (activity.mUserInfoBean?.inBlacklist == 0) {
      //拉黑
      activity.mUserInfoBean?.inBlacklist = 1
      activity.reportResultDialog = ReportResultDialog(activity as Context)
      activity.reportResultDialog?.setResultAndShow(ReportResultDialog.RESULT.BLOCK_SUCCESS)
    } else {
      activity.mUserInfoBean?.inBlacklist = 0
      activity.showToast(R.string.text_remove_blocked)
    }
  }
}
