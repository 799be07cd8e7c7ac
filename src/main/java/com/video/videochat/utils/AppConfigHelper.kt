/*
 * Copies the server's global configuration into the app-wide AppConfigData and UserConfig holders.
 * The Zego app id is replaced only when it is positive and the sign only when it is non-null, so
 * earlier values otherwise stay in place.
 */
package com.video.videochat.utils

import com.video.basemodel.ext.util.toJson
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.model.GlobalConfigurationResBean

object AppConfigHelper {

    fun assignGlobeData(bean: GlobalConfigurationResBean) {
        AppConfigData.frequency = toJson(bean.screenshotsFrequency)
        if (bean.zegoAppId > 0L) {
            AppConfigData.zegoAppId = bean.zegoAppId
        }
        bean.zegoSign?.let {
            AppConfigData.zegoAppSign = (it)
        }
        AppConfigData.enableCountryGroup = (bean.countryGroup)
        UserConfig.setApprovalState(bean.examineStatus)
    }
}
