package com.video.videochat.home

/**
 * 关闭道具充值弹窗
 */
object CoinDialogDismiss : CoinVipGiftMsgEvent()
