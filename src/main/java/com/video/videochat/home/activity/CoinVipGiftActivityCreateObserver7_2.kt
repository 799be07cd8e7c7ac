package com.video.videochat.home.activity

import com.video.videochat.home.dialog.AccountBindHintDialog

internal class CoinVipGiftActivityCreateObserver7_2(private val activity: com.video.videochat.home.activity.CoinVipGiftActivity) :
Function1<com.video.basemodel.network.AppException,kotlin.Unit> {
  override  fun invoke(it:com.video.basemodel.network.AppException ) : Unit  {
    // error code -2026 asks the user to bind a Google account
    if (it.errCode == -2026){
            // The dialog's callback starts Google sign-in only if the user accepts the hint.
            AccountBindHintDialog(
                activity ,
                CoinVipGiftActivityCreateObserver7_2_1(activity),
            ).show()
        }
  }
}
