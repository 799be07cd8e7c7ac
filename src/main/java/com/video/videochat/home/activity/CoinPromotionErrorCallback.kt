/*
 * When the coin promotion request fails, clears the promotion bean stored on the activity and
 * passes null to the promotion view.
 */
package com.video.videochat.home.activity

import com.video.basemodel.network.AppException

/**
 * description :金币促销异常回调
 */
private class CoinPromotionErrorCallback(val activity: MainActivity) :
    (AppException) -> Unit {

    override fun invoke(e: AppException) {
        activity.mCoinPromotionInfoResBean = null
        activity.mViewBind.cpvView.setData(null)
    }
}
