/*
 * Wraps store data in plain data classes; PurchaseInfo pairs one product id with the Purchase it
 * came from.
 */
package com.video.videochat.iap

import com.android.billingclient.api.Purchase

/**
 * Plain copies of the store data that the connector hands to its listeners.
 */
class DataWrappers {
    /**
     * price is the store's formatted price, priceAmount the same price as a number (micros / 1e6).
     */
    data class ProductDetails(
        val price: String?,
        val priceAmount: Double?,
        val priceCurrencyCode: String?,
    )

    data class PurchaseInfo(
        val productId: String?,
        val purchase: Purchase,
    )
}
