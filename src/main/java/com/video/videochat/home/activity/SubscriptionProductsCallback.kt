/*
 * Stores only the records list of the subscription products response in AppConfigData as its
 * toJson string. This replaces the earlier list.
 */
package com.video.videochat.home.activity

import com.video.basemodel.ext.util.toJson
import com.video.videochat.constants.AppConfigData
import com.video.videochat.setting.bean.SubscriptionProductsResBean

/**
 * description :订阅商品回调
 */
internal object SubscriptionProductsCallback :
    (SubscriptionProductsResBean) -> Unit {

    override fun invoke(it: SubscriptionProductsResBean) {
        AppConfigData.subscriptionGoodsList = it.records.toJson()
    }
}
