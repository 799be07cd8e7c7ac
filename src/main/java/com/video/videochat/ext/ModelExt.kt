/*
 * Extension helpers on chat and user models. One decides whether a received message still needs
 * translating. The other copies a fetched user profile into the UserConfig globals.
 */
package com.video.videochat.ext

import com.video.videochat.constants.UserConfig
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.model.CountryHelper

/**
 * 这是消息列表项目中需要翻译的消息
 */
fun MsgItemBean.isTranslate(): Boolean {
    // Messages sent by the current user are never translated, whatever their translation flag.
    return if (senderId == com.video.videochat.constants.UserConfig.userId) {
        false
    } else {
        if (isTranslation) {
            // With translation on, a message without a local extension counts as needing
            // translation; otherwise the answer is whether its translateKey value is non-empty.
            val localExtension = iMMessage?.localExtension
            if (localExtension != null) {
                val value = localExtension.getValue("translateKey")
                !value?.toString().isNullOrEmpty()
            } else {
                true
            }
        } else {
            false
        }
    }
}



fun UserInfoBean.saveInfo() {
    UserConfig.avatarUrl = avatarUrl
    UserConfig.avatarVipUrl = pictureFrame
    UserConfig.openVip = isVip
    UserConfig.userLevel = level
    UserConfig.userCountry = CountryHelper.getCountryNameByCode(countryCode)
    UserConfig.userCountryCode = countryCode
    UserConfig.vipFreeVideoTimes = vipFreeVideoTimes
    UserConfig.payUser = isPay
    // goldNumber is stored through onUserCoinBalance, which divides it by 100.
    goldNumber.onUserCoinBalance()
    UserConfig.freeCallLeft = freeVideoTimes
    // The count sums both allowances, while freeCallLeft keeps only the non-VIP one: 2 free plus 3
    // VIP gives 5 here and 2 above.
    UserConfig.freeCallCount = freeVideoTimes + vipFreeVideoTimes
}
