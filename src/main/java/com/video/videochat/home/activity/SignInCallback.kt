/*
 * Saves the sign-in info as its toJson string. It opens the sign-in coin gift screen only when
 * UserConfig.bonusTime is older than TimeUtils.getTodayTime, then records that time so the screen
 * is not reopened for the same value.
 */
package com.video.videochat.home.activity

import com.video.basemodel.ext.util.toJson
import com.video.videochat.constants.CoinRefer
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.data.res.UserAttendanceValueResBean
import com.video.videochat.utils.TimeUtils

/**
 * description :签到信息回调
 */
internal class SignInCallback(val activity: MainActivity) : (UserAttendanceValueResBean) -> Unit {

    override fun invoke(userSignInfoResBean: UserAttendanceValueResBean) {
        UserConfig.signInfo = userSignInfoResBean.toJson()
        // For example, if bonusTime holds yesterday's value T-1 and today's time is T, then T-1 <
        // T, so bonusTime becomes T and the screen opens. A second call with the same T fails both
        // checks and does nothing.
        if (UserConfig.bonusTime == 0L || UserConfig.bonusTime < TimeUtils.getTodayTime()) {
            UserConfig.bonusTime = TimeUtils.getTodayTime()
            CoinVipGiftActivity.startActivity(activity, CoinVipGiftType.SIGN, payRefer = CoinRefer.JUMP_SIGN_COIN_SUB)
        }
    }
}
