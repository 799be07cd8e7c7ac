/*
 * Stores the gift list response in AppConfigData as its toJson string. This overwrites any gift
 * list saved there before.
 */
package com.video.videochat.home.activity

import com.video.basemodel.ext.util.toJson
import com.video.videochat.constants.AppConfigData
import com.video.videochat.im.bean.GiftListResBean

/**
 * description :获取礼物列表回调
 *
 */
internal object GiftListCallback : (GiftListResBean) -> Unit {

    override fun invoke(giftListResBean: GiftListResBean) {
        AppConfigData.giftList = giftListResBean.toJson()
    }
}
