/*
 * Applies the global configuration response in a fixed order. AppConfigHelper assigns the bulk of
 * it, then an IsEnableCountryGroup event is posted. A few free-times, offer-duration and price
 * fields are copied into AppConfigData and UserConfig, and finally the activity decides about
 * updating from forceUpdate.
 */
package com.video.videochat.home.activity

import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.im.IsEnableCountryGroup
import com.video.videochat.model.GlobalConfigurationResBean
import com.video.videochat.utils.AppConfigHelper

import org.greenrobot.eventbus.EventBus

/**
 * description :
 * 全局配置回调
 */
internal class GlobalConfigCallback(private val activity: MainActivity) : (GlobalConfigurationResBean) -> Unit {

    override fun invoke(it: GlobalConfigurationResBean) {
        AppConfigHelper.assignGlobeData(it)
        // Posted after assignGlobeData, so subscribers see its values. A subscriber that runs
        // during this post still reads the old values of the fields copied below.
        EventBus.getDefault().post(IsEnableCountryGroup)
        AppConfigData.timeIntervalForFreeTimes = it.timeIntervalForFreeTimes
        AppConfigData.freeTimesExpiredAt = it.freeTimesExpiredAt
        UserConfig.gold_coin_offer_duration = it.goldCoinOfferDuration
        UserConfig.showPrice = it.showPrice
        activity.whetherUpdate(it.forceUpdate)
    }
}
