/*
 * Reports whether the configured app language code is exactly "ar".
 */
package com.video.videochat.setting.data

import com.video.videochat.constants.AppConfigData

object LanguageUtil {

    fun  isArLanguage(): Boolean {
        return "ar" == AppConfigData.appLanguage
    }
}
