/*
 * Holds the mutable state of one video call: anchor, room and record ids, call timing, wallet
 * balance and recharge status.
 */
package com.video.videochat.video.bean

import com.video.videochat.constants.UserConfig
import com.video.videochat.video.CoinRechargeType

/**
 * walletBalance copies UserConfig.userCoinBalance once, when each instance is created, and does
 * not follow later changes to it.
 */
data class VideoCallInfo(
    var anchorId: String? = null,
    var roomId: String? = null,
    var recodeId: String? = null,
    var callTime: Long = 0,
    var walletBalance: Int = UserConfig.userCoinBalance,
    var getWalletBalanceTimes: Long = 0,
    var isHangup: Boolean = false,
    var startCallTime: Long = 0,
    var rechargeDownTime:Long = 0,//充值倒计时
    var rechargeBeforeCalling:Boolean = false,//电话中是否显示了余额不足弹窗
    var rechargeType :CoinRechargeType = CoinRechargeType.OrdinaryRecharge
)
