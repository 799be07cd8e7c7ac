/*
 * Wraps one BillingService built on the application context, so the billing client keeps no
 * Activity. Listeners go straight into the service's lists, and purchase and subscribe calls are
 * forwarded unchanged.
 */
package com.video.videochat.iap

import android.app.Activity
import android.content.Context

/**
 * Google Play Billing entry point. normalPurchaseIds are one-time products; consumablePurchaseIds
 * are the subscription products (IapUtils passes the isSub == 1 ids here).
 */
class IapConnector(
    context: Context,
    normalPurchaseIds: List<String>,
    consumablePurchaseIds: List<String>,
    enableLogging: Boolean,
) {
    /**
     * Created together with the connector, which starts the billing connection at once.
     */
    val billingService: BillingService =
        BillingService(context.applicationContext, normalPurchaseIds, consumablePurchaseIds, enableLogging)

    /** True once the billing client is connected and ready. */
    val connectionEstablishStatus: Boolean
        get() = billingService.isReady()

    fun addSubscriptionListener(listener: SubscriptionServiceListener) {
        // This list does no de-duplication, so adding the same listener twice doubles its
        // callbacks.
        billingService.subscriptionListeners.add(listener)
    }

    fun addPurchaseListener(listener: PurchaseServiceListener) {
        billingService.purchaseListeners.add(listener)
    }

    fun addBillingResultListener(listener: BillingResultListener) {
        // Adding the same listener again is ignored, so a screen can register on every resume;
        // pair it with removeBillingResultListener to stop the callbacks.
        if (!billingService.billingResultListeners.contains(listener)) {
            billingService.billingResultListeners.add(listener)
        }
    }

    fun removeBillingResultListener(listener: BillingResultListener) {
        billingService.billingResultListeners.remove(listener)
    }

    /** Starts the subscription flow; userId and orderNo travel with the purchase to the server. */
    fun subscribe(activity: Activity, productId: String, userId: String, orderNo: String) {
        billingService.subscribe(activity, productId, userId, orderNo)
    }

    /** Starts the one-time purchase flow; userId and orderNo travel with the purchase to the server. */
    fun purchase(activity: Activity, productId: String, userId: String, orderNo: String) {
        billingService.purchase(activity, productId, userId, orderNo)
    }

    fun destroy() {
        // Clears all listeners and ends the connection; a closed BillingClient cannot reconnect,
        // so create a new connector to bill again.
        billingService.destroy()
    }
}
