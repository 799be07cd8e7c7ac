package com.video.videochat.home

/**
 * 充值成功
 */
data class RechargeSuccess(var openPageType: Int) : CoinVipGiftMsgEvent()
