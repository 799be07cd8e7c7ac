/*
 * Lists the reasons a coin recharge can be started: a normal top-up, a pending order, or a low
 * balance before a call.
 */
package com.video.videochat.video

enum class CoinRechargeType {
    /**
     * 普通金币充值
     */
    OrdinaryRecharge,

    /**
     * 待完成订单充值
     */
    PendingRecharge,

    /**
     * 通话前余额不足
     */
    InsufficientCallingBefore,
}
