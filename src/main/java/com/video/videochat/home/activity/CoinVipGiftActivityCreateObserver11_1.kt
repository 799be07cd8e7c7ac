package com.video.videochat.home.activity

import com.video.basemodel.ext.IapResult
import com.video.videochat.R
import com.video.videochat.im.PayIntoType
import org.greenrobot.eventbus.EventBus

/**
 * Success handler for a reward claim; it refreshes balance-dependent state and closes the explain
 * dialog.
 */
internal class CoinVipGiftActivityCreateObserver11_1(private val activity: com.video.videochat.home.activity.CoinVipGiftActivity) :
Function1<com.video.videochat.api.bean.BaseResBean,kotlin.Unit> {
  override  fun invoke(it:com.video.videochat.api.bean.BaseResBean ) : Unit  {
    activity.showToast(R.string.text_received)
        // Any EventBus subscriber to IapResult is told to refresh, the same event a purchase
        // posts.
        EventBus.getDefault().post(IapResult())
        // Reloads the one-time coin product list so the offers shown match the account after the
        // claim.
        activity.goodsViewModel.getProductList(PayIntoType.CoinOnce.index)
    activity.explainDialog?.dismiss()
        // Called after the dismiss so the dialog state it checks is already updated.
        activity.isDialogShowFinish()
  }
}
