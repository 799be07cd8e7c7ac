package com.video.videochat.home

/**
 * 显示VIP购买弹窗
 */
object VipDialogShow : CoinVipGiftMsgEvent()
