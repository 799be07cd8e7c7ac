/*
 * Copies the H5 page URLs from the configuration response into AppConfigData. When webUrl is null
 * nothing changes at all, and each null entry leaves the previously stored page in place.
 */
package com.video.videochat.home.activity

import com.video.videochat.constants.AppConfigData
import com.video.videochat.home.data.H5ConfigurationResBean

/**
 * description :
 * H5页面配置回调
 */
internal object H5ConfigCallback : (H5ConfigurationResBean) -> Unit {

    override fun invoke(it: H5ConfigurationResBean) {
        it.webUrl?.apply {
            // 等级说明
            if (userLevel != null) {
                AppConfigData.userLevelH5Page = userLevel
            }
            if (anchorLevel != null) {
                AppConfigData.anchorLevelH5Page = anchorLevel
            }
            // 用户账单
            if (userBills != null) {
                AppConfigData.userBillingH5Page = userBills
            }
        }
    }
}
