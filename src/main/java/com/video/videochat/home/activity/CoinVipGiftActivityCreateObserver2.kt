package com.video.videochat.home.activity

import com.video.basemodel.ext.IapResult
import com.video.videochat.iap.PurchaseResult
import com.video.videochat.utils.IapUtils
import org.greenrobot.eventbus.EventBus

internal object CoinVipGiftActivityCreateObserver2 :
Function1<PurchaseResult,kotlin.Unit> {
  override  fun invoke(result:PurchaseResult ) : Unit  {
    // Posted sticky so subscribers registered after this point still receive the purchase result.
    EventBus.getDefault().postSticky(IapResult())
        // Safe call: when iap or its billingService is null, the purchase is not consumed or
        // acknowledged here.
        IapUtils.iap?.billingService?.consumeOrAcknowledgePurchase(result)
  }
}
