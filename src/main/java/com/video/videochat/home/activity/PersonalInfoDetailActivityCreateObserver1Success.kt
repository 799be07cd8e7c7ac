/*
 * Stores a fetched UserInfoBean on the activity, copies its sex and identity into the activity
 * fields, then refreshes the header view and activity UI.
 */
package com.video.videochat.home.activity

import com.video.videochat.home.data.UserInfoBean

/**
 * PersonalInfoDetailActivity.kt createObserver
 * 获取用户信息接口请求成功回调
 */
internal class PersonalInfoDetailActivityCreateObserver1Success(
  private val activity: PersonalInfoDetailActivity,
) : (UserInfoBean) -> Unit {
  override fun invoke(it: UserInfoBean) {
    activity.mUserInfoBean = it
    //取性别
    activity.mGender = it.sex
    //更新身份
    activity.mIdentity = it.identity
    // Gender and identity are assigned above first so setData receives the new values.
    activity.mDynamicHeaderView?.setData(
      activity.mUserId, activity.mUserName, activity.mUserAvatar,
      activity.mGender, activity.mMineDetail, activity.mIdentity
    )
    activity.renderUIFromData()
    //更新关注数据
    activity.mDynamicHeaderView?.renderUIFromData(it)
  }
}
