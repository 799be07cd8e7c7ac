package com.video.videochat.home.activity

import com.video.videochat.ext.onUserCoinBalance

internal class CoinVipGiftActivityCreateObserver6_1(private val activity: com.video.videochat.home.activity.CoinVipGiftActivity) :
Function1<com.video.videochat.home.data.res.UserWalletResBean,kotlin.Unit> {
  override  fun invoke(it:com.video.videochat.home.data.res.UserWalletResBean ) : Unit  {
    // The balance is published globally first, so both dialogs below read the new value on
    // refresh.
    it.goldNumber.onUserCoinBalance()
            activity.mGiftDialog?.refreshCoinCount()
            activity.mCoinBuyDialog?.refreshCoinCount()
  }
}
