/*
 * Pairs a calendar day label with its SignBean state, which is Default until set.
 */
package com.video.videochat.home.data.res

/**
 * One day cell of the sign-in calendar (built from UserAttendanceValueResBean.checkInStatus).
 */
class SignResBean {
    var day: String = ""
    var type: SignBean = SignBean.Default
}
