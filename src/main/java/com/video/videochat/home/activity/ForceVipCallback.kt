/*
 * Copies only the forceVip flag from the force-recharge configuration response into AppConfigData.
 * No other field of the response is read here.
 */
package com.video.videochat.home.activity

import com.video.videochat.constants.AppConfigData
import com.video.videochat.home.data.ForceVipConfigurationResBean

/**
 * description :
 * 强制弹出充值页配置回调
 */
internal object ForceVipCallback : (ForceVipConfigurationResBean) -> Unit {

    override fun invoke(forceVipConfig: ForceVipConfigurationResBean) {
        AppConfigData.forceVip = forceVipConfig.forceVip
    }
}
