/*
 * After a successful unfollow, sets focusOn to 0, refreshes the follow UI and shows the unfollowed
 * toast.
 */
package com.video.videochat.home.activity

import com.video.videochat.R
import com.video.videochat.api.bean.BaseResBean

/**
 * PersonalInfoDetailActivity.kt createObserver
 * 取消关注请求成功回调
 */
internal class PersonalInfoDetailActivityCreateObserver5Success(
  private val activity: PersonalInfoDetailActivity,
) : (BaseResBean) -> Unit {
  override fun invoke(it: BaseResBean) {
    // Unlike the follow path, the UI refresh and toast happen even when mUserInfoBean is null.
    activity.mUserInfoBean?.focusOn = 0
    activity.mDynamicHeaderView?.setFollowUI()
    activity.showToast(R.string.text_unfollowed)
  }
}
