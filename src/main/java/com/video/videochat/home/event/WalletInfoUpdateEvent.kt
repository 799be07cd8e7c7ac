/*
 * Wraps an updated UserWalletResBean in a single mutable property.
 */
package com.video.videochat.home.event

import com.video.videochat.home.data.res.UserWalletResBean

data class WalletInfoUpdateEvent(var walletInfo: UserWalletResBean)
