/*
 * Declares the two callbacks BillingService sends to its result listeners, both delivered on the
 * main thread.
 */
package com.video.videochat.iap

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

interface BillingResultListener {
    /** Every result of a purchase flow, including cancellations and errors. */
    fun onBillingResult(billingResult: BillingResult, purchases: List<Purchase>?)

    /** A paid purchase that can now be confirmed with the server. */
    fun signatureValid(purchase: PurchaseResult)
}
