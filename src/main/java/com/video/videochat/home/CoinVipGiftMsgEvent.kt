/*
 * Sealed base for the dialog events, so a when over them can be exhaustive.
 */
package com.video.videochat.home

sealed class CoinVipGiftMsgEvent
