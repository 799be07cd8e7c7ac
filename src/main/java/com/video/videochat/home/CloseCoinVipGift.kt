package com.video.videochat.home

/**
 * 关闭当前充值弹窗、关闭VIP弹窗
 */
object CloseCoinVipGift : CoinVipGiftMsgEvent()
