package com.video.videochat.home.activity

internal class CoinVipGiftActivityCreateObserver6_2(private val activity: com.video.videochat.home.activity.CoinVipGiftActivity) :
Function1<com.video.basemodel.network.AppException,kotlin.Unit> {
  override  fun invoke(it:com.video.basemodel.network.AppException ) : Unit  {
    // Shows the server's error message text as-is.
    activity.showToast(it.errorMsg)
  }
}
