package com.video.videochat.home

/**
 * 关闭续费弹窗
 */
object VipDialogDismiss : CoinVipGiftMsgEvent()
