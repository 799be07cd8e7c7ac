package com.video.videochat.home.activity

import com.video.videochat.R

internal class CoinVipGiftActivityCreateObserver1_2(private val activity: com.video.videochat.home.activity.CoinVipGiftActivity) :
Function1<com.video.basemodel.network.AppException,kotlin.Unit> {
  override  fun invoke(it:com.video.basemodel.network.AppException ) : Unit  {
    // error code -2025 reports the account as already bound
    if (it.errCode==-2025) {
      activity.showToast(R.string.text_account_bind)
        } else {
      activity.showToast(R.string.text_account_bind_failed)
        }
  }
}
