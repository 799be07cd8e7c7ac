/*
 * After a successful follow request, marks the loaded user as followed, updates the follow UI and
 * toasts confirmation.
 */
package com.video.videochat.home.activity

import com.video.videochat.R
import com.video.videochat.api.bean.BaseResBean

/**
 * PersonalInfoDetailActivity.kt createObserver
 * 关注请求成功回调
 */
internal class PersonalInfoDetailActivityCreateObserver4Success(
  private val activity: PersonalInfoDetailActivity,
) : (BaseResBean) -> Unit {
  override fun invoke(it: BaseResBean) {
    // When no user info has loaded yet, nothing is updated or shown.
    activity.mUserInfoBean?.let { bean ->
      bean.focusOn = 1
      activity.mDynamicHeaderView?.setFollowUI()
      activity.showToast(R.string.text_followed)
    }
  }
}
