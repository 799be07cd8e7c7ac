/*
 * Callbacks for subscriptions: a subscription restored or newly bought, and the updated price map
 * keyed by string.
 */
package com.video.videochat.iap

interface SubscriptionServiceListener {
    fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo)

    fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo)

    fun onPricesUpdated(iapKeyPrices: MutableMap<String, DataWrappers.ProductDetails>)
}
