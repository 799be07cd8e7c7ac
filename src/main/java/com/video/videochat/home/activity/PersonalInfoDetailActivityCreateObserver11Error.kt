/*
 * Reports a failed request to the user by showing the AppException's error message as a toast on
 * the held activity.
 */
package com.video.videochat.home.activity

import com.video.basemodel.network.AppException

/**
 * PersonalInfoDetailActivity.kt createObserver
 * 不喜欢视频请求失败回调
 */
internal class PersonalInfoDetailActivityCreateObserver11Error(
  private val activity: PersonalInfoDetailActivity,
) : (AppException) -> Unit {
  override fun invoke(it: AppException) {
    activity.showToast(it.errorMsg)
  }
}
