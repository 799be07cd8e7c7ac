package com.video.videochat.iap

import com.android.billingclient.api.Purchase

/**
 * A paid purchase waiting for the server's confirmation. isRestore marks one found at connection
 * time (paid earlier but never confirmed) rather than one that has just been bought.
 */
class PurchaseResult(val purchase: Purchase, val isRestore: Boolean)
