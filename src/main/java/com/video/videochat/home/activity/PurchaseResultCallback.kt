/*
 * After a purchase finishes, posts a sticky IapResult so that subscribers registering later still
 * receive it. It then asks the billing service to consume or acknowledge the purchase.
 */
package com.video.videochat.home.activity

import com.video.basemodel.ext.IapResult
import com.video.videochat.iap.PurchaseResult
import com.video.videochat.utils.IapUtils

import org.greenrobot.eventbus.EventBus

internal object PurchaseResultCallback : (PurchaseResult) -> Unit {

    override fun invoke(purchaseResult: PurchaseResult) {
        // 通知支付结果，并消耗或确认订单。
        EventBus.getDefault().postSticky(IapResult())
        // No consume or acknowledge happens when getIap or its billingService is null.
        IapUtils.getIap()?.billingService?.consumeOrAcknowledgePurchase(purchaseResult)
    }
}
