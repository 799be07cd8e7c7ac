/*
 * Groups session teardown and small display helpers. The teardown methods share the same steps of
 * wiping the user_config_data MMKV store and logging out of NIM. logoutUtils also resets login
 * state and purchases and then relaunches the app.
 */
package com.video.videochat.utils

import android.content.Context

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.tencent.mmkv.MMKV
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.view.VideoInductionHelper
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.utils.log.PayAliLogHelper

import java.text.DecimalFormat

object AppUtil {
    fun logoutUtils() {
        PayAliLogHelper.eventSource = null
        VideoInductionHelper.closeFloatView()
        UserConfig.setLoginStatus(0)
        UserConfig.setBonusTime(0L)
        IapUtils.clearIap()
        // Stored user data is wiped before the NIM logout and relaunch, so the restarted app
        // starts with an empty user config.
        MMKV.mmkvWithID("user_config_data").clearAll()
        NIMClient.getService(AuthService::class.java).logout()
        AppUtils.relaunchApp()
    }

    fun loginFailUtils(context: Context) {
        PayAliLogHelper.eventSource = null
        VideoInductionHelper.closeFloatView()
        MMKV.mmkvWithID("user_config_data").clearAll()
        NIMClient.getService(AuthService::class.java).logout()
    }


    /**
     * 清空数据
     * */
    fun clearData() {
        MMKV.mmkvWithID("user_config_data").clearAll()
        NIMClient.getService(AuthService::class.java).logout()
    }

    fun onSpecialActivity(): Boolean {
        // Returns true when the top activity's class name differs from ChatMessageActivity.
        return ActivityUtils.getTopActivity().componentName.className != ChatMessageActivity::class.java.name
    }

    /**
     * 返回显示价格，美元，保留小数点后2位
     *
     * @param price 价格（美分）
     * @return
     */
    fun getShowPrice(price: Int): String {
        val format = DecimalFormat("#0.00")
        // Converts cents to dollars as a float, e.g. 1999 becomes "$ 19.99" and 5 becomes "$
        // 0.05".
        val value = price / 100f
        return "$ ${format.format(value)}"
    }
}
