/*
 * Handles a failed user-info request by showing the AppException's errorMsg as a toast on the held
 * activity.
 */
package com.video.videochat.home.activity

import com.video.basemodel.network.AppException

/**
 * PersonalInfoDetailActivity.kt createObserver
 * 获取用户信息接口请求失败回调
 */
internal class PersonalInfoDetailActivityCreateObserver1Error(
  private val activity: PersonalInfoDetailActivity,
) : (AppException) -> Unit {
  override fun invoke(it: AppException) {
    activity.showToast(it.errorMsg)
  }
}
