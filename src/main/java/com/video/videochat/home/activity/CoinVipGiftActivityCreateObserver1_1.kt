package com.video.videochat.home.activity

import com.video.videochat.R

internal class CoinVipGiftActivityCreateObserver1_1(private val activity: com.video.videochat.home.activity.CoinVipGiftActivity) :
Function1<com.video.videochat.api.bean.BaseResBean,kotlin.Unit> {
  override  fun invoke(it:com.video.videochat.api.bean.BaseResBean ) : Unit  {
    // The response body is ignored; reaching this handler alone means verification succeeded.
    activity.showToast(activity.getString(R.string.text_account_verification_successful))
  }
}
