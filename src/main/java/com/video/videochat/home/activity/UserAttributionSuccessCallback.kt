/*
 * Marks in AppConfigData that the user attribution report succeeded. The response body itself is
 * not read.
 */
package com.video.videochat.home.activity

import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.constants.AppConfigData

/**
 * description :
 * 用户归因上报成功回调
 *
 */
private object UserAttributionSuccessCallback : (BaseResBean) -> Unit {

    override fun invoke(it: BaseResBean) {
        AppConfigData.userAttributionSuccess = true
    }
}
