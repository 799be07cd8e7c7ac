/*
 * Builds a handler that passes each received UserInfoBean to saveInfo.
 */
package com.video.videochat.im.activity

import com.video.videochat.ext.saveInfo
import com.video.videochat.home.data.UserInfoBean

private fun CreateObserverSaveInfo(): (UserInfoBean) -> Unit {
    return f@{ saveInfo(it) }
}
