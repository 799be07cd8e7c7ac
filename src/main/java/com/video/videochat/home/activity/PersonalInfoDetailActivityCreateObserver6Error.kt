/*
 * Handles a failed block or unblock request by toasting the AppException's errorMsg on the held
 * activity.
 */
package com.video.videochat.home.activity

import com.video.basemodel.network.AppException

/**
 * PersonalInfoDetailActivity.kt createObserver
 * 拉黑请求失败回调
 */
internal class PersonalInfoDetailActivityCreateObserver6Error(
  private val activity: PersonalInfoDetailActivity,
) : (AppException) -> Unit {
  override fun invoke(it: AppException) {
    activity.showToast(it.errorMsg)
  }
}
