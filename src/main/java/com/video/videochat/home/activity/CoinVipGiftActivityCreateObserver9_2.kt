package com.video.videochat.home.activity

import com.video.videochat.home.dialog.AccountBindHintDialog

internal class CoinVipGiftActivityCreateObserver9_2(private val activity: com.video.videochat.home.activity.CoinVipGiftActivity) :
Function1<com.video.basemodel.network.AppException,kotlin.Unit> {
  override  fun invoke(it:com.video.basemodel.network.AppException ) : Unit  {
    // error code -2026 asks the user to bind a Google account
    if (it.errCode == -2026){
            // The callback launches Google sign-in when the user confirms the hint.
            AccountBindHintDialog(
                activity ,
                CoinVipGiftActivityCreateObserver9_2_1(activity),
            ).show()
        }
  }
}
