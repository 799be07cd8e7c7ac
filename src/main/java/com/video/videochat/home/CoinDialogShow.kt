package com.video.videochat.home

/**
 * 显示道具充值弹窗
 */
object CoinDialogShow : CoinVipGiftMsgEvent()
