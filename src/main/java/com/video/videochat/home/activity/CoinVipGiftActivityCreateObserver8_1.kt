package com.video.videochat.home.activity

import com.video.basemodel.ext.util.toJson
import com.video.videochat.constants.UserConfig

internal class CoinVipGiftActivityCreateObserver8_1(private val activity: com.video.videochat.home.activity.CoinVipGiftActivity) :
Function1<com.video.videochat.home.data.res.UserAttendanceValueResBean,kotlin.Unit> {
  override  fun invoke(it:com.video.videochat.home.data.res.UserAttendanceValueResBean ) : Unit  {
    // The sign info is cached before the dialog is shown, so it persists even if showing fails.
    UserConfig.setSignInfo(it.toJson())
            activity.showSignDialog(it)
  }
}
