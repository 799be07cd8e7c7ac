/*
 * Applies a wallet response in three steps. It resets the free call count, reports the coin
 * balance through onUserCoinBalance, and posts a sticky WalletInfoUpdateEvent via the main
 * activity.
 */
package com.video.videochat.home.activity

import com.video.videochat.constants.UserConfig
import com.video.videochat.ext.onUserCoinBalance
import com.video.videochat.home.data.res.UserWalletResBean
import com.video.videochat.home.event.WalletInfoUpdateEvent

internal class WalletInfoResultCallback(private val activity: MainActivity) : (UserWalletResBean) -> Unit {

    override fun invoke(it: UserWalletResBean) {
        // The count is overwritten, not added to. For example, 2 free and 1 VIP free video times
        // give 3.
        UserConfig.freeCallCount = it.freeVideoTimes + it.vipFreeVideoTimes
        it.goldNumber.onUserCoinBalance()
        activity.postSticky(WalletInfoUpdateEvent(it))
    }
}
