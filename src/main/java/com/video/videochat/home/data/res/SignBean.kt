package com.video.videochat.home.data.res

/**
 * Day-cell states for the sign-in calendar; ToDay and TodayCheck mark the current day.
 */
enum class SignBean{
    Default,        //默认
    CheckIn,        //已签到
    UncheckIn,      //未签到
    ToDay,          //今日签到
    TodayCheck,      //今日已签到
}
