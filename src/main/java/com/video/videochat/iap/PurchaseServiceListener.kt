/*
 * Callbacks for one-time products: the updated price map keyed by string, and a purchase just made
 * or restored.
 */
package com.video.videochat.iap

interface PurchaseServiceListener {
    fun onPricesUpdated(iapKeyPrices: MutableMap<String, DataWrappers.ProductDetails>)

    fun onProductPurchased(purchaseInfo: DataWrappers.PurchaseInfo)

    fun onProductRestored(purchaseInfo: DataWrappers.PurchaseInfo)
}
