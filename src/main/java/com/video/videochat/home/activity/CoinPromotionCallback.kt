/*
 * Handles a coin promotion response by keeping the bean on the main activity. It then gives the
 * promotion view a product built from that bean and the cached subscription and purchase price
 * maps.
 */
package com.video.videochat.home.activity

import com.video.videochat.home.data.res.CoinPromotionInfoResBean
import com.video.videochat.utils.IapUtils

/**
 * description :金币促销回调
 */
private class CoinPromotionCallback(val activity: MainActivity) :
    (CoinPromotionInfoResBean) -> Unit {

    override fun invoke(coinPromotionInfoResBean: CoinPromotionInfoResBean) {
        // Set first because the builder call below reads this field back from the activity.
        activity.mCoinPromotionInfoResBean = coinPromotionInfoResBean
        activity.mViewBind.cpvView.setData(
            IapUtils.buildLocalizedProduct(
                activity.mCoinPromotionInfoResBean,
                IapUtils.subscriptionPriceMap,
                IapUtils.purchasePriceMap
            )
        )
    }
}
