/*
 * Receives the full list of payable goods and stores it in AppConfigData as its toJson string. It
 * then registers the main activity as a billing result listener, unless getInstance returns null.
 */
package com.video.videochat.home.activity

import com.video.basemodel.ext.util.toJson
import com.video.videochat.constants.AppConfigData
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.utils.IapUtils

/**
 * description :所有支付产品回调
 */
internal class AllPayGoodsCallback(val activity: MainActivity) : (GoodsResBean) -> Unit {

    override fun invoke(goodsResBean: GoodsResBean) {
        AppConfigData.allPayGoodsList = goodsResBean.toJson()
        IapUtils.getInstance(activity)?.addBillingResultListener(activity)
    }
}
