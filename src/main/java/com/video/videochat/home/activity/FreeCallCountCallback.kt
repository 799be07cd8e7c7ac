/*
 * Each successful response adds one to UserConfig.freeCallCount, whatever the response contains.
 */
package com.video.videochat.home.activity

import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.constants.UserConfig

private object FreeCallCountCallback : (BaseResBean) -> Unit {

    override fun invoke(baseResBean: BaseResBean) {
        UserConfig.freeCallCount = UserConfig.freeCallCount + 1
    }
}
