package com.video.videochat.home.activity

internal class CoinVipGiftActivityCreateObserver9_1(private val activity: com.video.videochat.home.activity.CoinVipGiftActivity) :
Function1<com.video.videochat.home.data.res.UserAttendanceResBean,kotlin.Unit> {
  override  fun invoke(it:com.video.videochat.home.data.res.UserAttendanceResBean ) : Unit  {
    // A null checkInResult is treated as failure.
    if (it.checkInResult == true){
            // Sign data is refreshed only while an attendance dialog exists to display it.
            if (activity.attendanceDialog!=null){
                activity.mainViewModel.requestSign()
            }
        }
  }
}
