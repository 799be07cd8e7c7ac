/*
 * Handles a failed follow request by toasting the AppException's errorMsg on the held activity.
 */
package com.video.videochat.home.activity

import com.video.basemodel.network.AppException

/**
 * PersonalInfoDetailActivity.kt createObserver
 * 关注请求失败回调
 */
internal class PersonalInfoDetailActivityCreateObserver4Error(
  private val activity: PersonalInfoDetailActivity,
) : (AppException) -> Unit {
  override fun invoke(it: AppException) {
    activity.showToast(it.errorMsg)
  }
}
