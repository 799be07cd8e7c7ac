package com.video.videochat.home.activity

internal class CoinVipGiftActivityCreateObserver7_1(private val activity: com.video.videochat.home.activity.CoinVipGiftActivity) :
Function1<com.video.videochat.home.data.res.UserAwardResBean,kotlin.Unit> {
  override  fun invoke(it:com.video.videochat.home.data.res.UserAwardResBean ) : Unit  {
    // A null bonusResult is treated like false: no bonus list is stored and no sign request is
    // made.
    if (it.bonusResult == true){
            activity.bonusList=it.bonusList
            // Sign data is requested only after bonusList is stored.
            activity.mainViewModel.requestSign()
        }
  }
}
