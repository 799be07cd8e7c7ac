package com.video.videochat.home.activity

import com.video.basemodel.ext.util.toJson
import com.video.videochat.constants.AppConfigData

internal class CoinVipGiftActivityCreateObserver4_1(private val activity: com.video.videochat.home.activity.CoinVipGiftActivity) :
Function1<com.video.videochat.home.data.res.GoodsResBean,kotlin.Unit> {
  override  fun invoke(it:com.video.videochat.home.data.res.GoodsResBean ) : Unit  {
    // The goods list is cached as JSON before the dialog reads it; setData takes no argument.
    AppConfigData.coinPayGoodsList=(it.toJson())
    activity.mCoinBuyDialog?.setData()
  }
}
