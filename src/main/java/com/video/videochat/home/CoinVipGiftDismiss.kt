package com.video.videochat.home

/**
 * 关闭道具充值、VIP、礼物、续费弹窗
 */
object CoinVipGiftDismiss : CoinVipGiftMsgEvent()
