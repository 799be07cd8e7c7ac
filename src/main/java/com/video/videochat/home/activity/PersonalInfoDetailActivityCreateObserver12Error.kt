/*
 * Shows the AppException's errorMsg as a toast on the held activity when the delete-video request
 * fails.
 */
package com.video.videochat.home.activity

import com.video.basemodel.network.AppException

/**
 * PersonalInfoDetailActivity.kt createObserver
 * 删除视频
 */
internal class PersonalInfoDetailActivityCreateObserver12Error(
  private val activity: PersonalInfoDetailActivity,
) : (AppException) -> Unit {
  override fun invoke(it: AppException) {
    activity.showToast(it.errorMsg)
  }
}
