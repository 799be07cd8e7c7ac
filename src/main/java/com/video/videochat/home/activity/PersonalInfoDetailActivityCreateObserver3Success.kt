/*
 * Passes the records of a received gift list to the activity's header view for rendering; nothing
 * happens if the header view is null.
 */
package com.video.videochat.home.activity

import com.video.videochat.home.data.GiftInfoListEntity

/**
 * PersonalInfoDetailActivity.kt createObserver
 * 用户个人礼物列表
 */
internal class PersonalInfoDetailActivityCreateObserver3Success(
  private val activity: PersonalInfoDetailActivity,
) : (GiftInfoListEntity) -> Unit {
  override fun invoke(it: GiftInfoListEntity) {
    it.records.let { data ->
      activity.mDynamicHeaderView?.renderGiftUI(data)
    }
  }
}
