/*
 * Callback asking the host to show either the coin purchase view or the VIP purchase view.
 */
package com.video.videochat.home.listener

/**
 *
 *购买vip
 */
interface OnCoinOrVipListener {
   fun onCoinShow()

   fun onVipShow()
}
