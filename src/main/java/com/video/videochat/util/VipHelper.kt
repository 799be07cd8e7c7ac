/*
 * Grants VIP privileges unless the app config forces VIP and the user's own VIP flag isn't 1.
 */
package com.video.videochat.util

import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig

object VipHelper {
    fun canVipPrivileges() = !isForceVip() || isOpenVip()

    fun isOpenVip() = UserConfig.isOpenVip == 1

    fun isForceVip() = AppConfigData.isForceVip == 1
}
