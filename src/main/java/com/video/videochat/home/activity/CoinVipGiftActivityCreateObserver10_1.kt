package com.video.videochat.home.activity

import com.video.basemodel.ext.util.toJson
import com.video.videochat.constants.UserConfig

internal class CoinVipGiftActivityCreateObserver10_1(private val activity: com.video.videochat.home.activity.CoinVipGiftActivity) :
Function1<com.video.videochat.home.data.res.UserAttendanceValueResBean,kotlin.Unit> {
  override  fun invoke(it:com.video.videochat.home.data.res.UserAttendanceValueResBean ) : Unit  {
    // The serialized sign info is cached first, so it is stored even when no attendance dialog is
    // open.
    UserConfig.setSignInfo(it.toJson())
    // No-op when attendanceDialog is null.
    activity.attendanceDialog?.setData(it)
  }
}
