/*
 * Sends Adjust analytics events tagged with a fixed set of user, device and app callback
 * parameters. The one-argument overload forwards to the full one with the current user id. The
 * full one returns early outside the main process, adds any caller parameters, then the standard
 * ones, and submits the event.
 */
package com.video.videochat.utils

import android.content.Context

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.netease.nimlib.sdk.util.NIMUtil
import com.video.videochat.App
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig

object AdjustEventUtils {
    fun trackEvent(
        token: String,
    ) {
        trackEvent(token, UserConfig.getUserId())
    }

    fun trackEvent(
        token: String,
        userId: String = UserConfig.getUserId(),
        params: Map<String, String>? = null
    ) {
        // Tracking is skipped in every process other than the app's main one, so secondary
        // processes send nothing.
        if (!NIMUtil.isMainProcess((App.sInstance as Context))) {
            return
        }
        val adjustEvent = AdjustEvent(token)
        // Caller parameters go in first; a null or empty map adds none.
        if (params != null && params.isNotEmpty()) {
            params.forEach { (key, value) ->
                adjustEvent.addCallbackParameter(key, value)
            }
        }
        adjustEvent.addCallbackParameter("user_id", userId)
        adjustEvent.addCallbackParameter("userId", userId)
        adjustEvent.addCallbackParameter("deviceId", DeviceUtils.getDeviceId())
        // Falls back to the adid kept in AppConfigData when the SDK returns none.
        adjustEvent.addCallbackParameter("adid", Adjust.getAdid() ?: AppConfigData.adid.value)
        // Whole seconds by integer division, e.g. 1,234,567 ms becomes "1234".
        adjustEvent.addCallbackParameter("commitTime", (System.currentTimeMillis() / 1000).toString())
        adjustEvent.addCallbackParameter("appName", "gpstore_jump")
        adjustEvent.addCallbackParameter("version", "1.2.4")
        adjustEvent.addCallbackParameter("channelCode", "GooglePlay_jump")
        adjustEvent.addCallbackParameter("login_type", UserConfig.getLoginType().toString())
        adjustEvent.addCallbackParameter("level", UserConfig.getUserLevel().toString())
        adjustEvent.addCallbackParameter("gold_left", UserConfig.getUserCoinBalance().toString())
        adjustEvent.addCallbackParameter("freecall_left", UserConfig.getFreeCallLeft().toString())
        adjustEvent.addCallbackParameter("freecall_left_vip", UserConfig.getVipFreeVideoTimes().toString())
        adjustEvent.addCallbackParameter("is_vip", UserConfig.isOpenVip.toString())
        adjustEvent.addCallbackParameter("is_gold_vip", "0")
        adjustEvent.addCallbackParameter("is_paying_user", UserConfig.isPayUser().toString())
        adjustEvent.addCallbackParameter("gender", UserConfig.getSex().toString())
        adjustEvent.addCallbackParameter("account_type", UserConfig.getAccountType().toString())
        Adjust.trackEvent(adjustEvent)
    }
}
