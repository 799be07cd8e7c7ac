/*
 * Builds a handler that forwards a wallet response's gold and free message counts to their
 * helpers.
 */
package com.video.videochat.im.activity

import com.video.videochat.constants.UserConfig
import com.video.videochat.ext.freeMsgCount
import com.video.videochat.ext.onUserCoinBalance
import com.video.videochat.home.data.res.UserWalletResBean

internal fun CreateObserverWallet(): (UserWalletResBean) -> Unit {
    return f@{
        onUserCoinBalance(it.goldNumber)
        freeMsgCount(it.freeMessageTimes)
        // The two sources are summed: for example, 2 VIP and 3 regular free videos give a
        // freeCallCount of 5.
        UserConfig.freeCallCount = it.vipFreeVideoTimes + it.freeVideoTimes
    }
}
