/*
 * Connects to Google Play Billing as soon as it is created. When setup succeeds, it loads the
 * prices of both product lists and replays purchases that were never finished. Purchase flows go
 * through launchBillingFlow, whose outcome arrives in onPurchasesUpdated and fans out to the three
 * listener lists, always posted to the main thread. productDetailsMap caches the ProductDetails
 * that every flow needs. After signatureValid the host confirms the purchase with its server and
 * then calls consumeOrAcknowledgePurchase; destroy ends the connection.
 */
package com.video.videochat.iap

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the BillingClient: loads the product prices, runs the purchase flows, reports their results
 * and finishes (consumes or acknowledges) a purchase once the server has confirmed it.
 */
class BillingService(
    context: Context,
    private val normalPurchaseIds: List<String>,
    private val subscriptionIds: List<String>,
    private val enableLogging: Boolean,
) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Copy-on-write lists let listeners be added or removed while a callback loop is iterating
     * over them.
     */
    val subscriptionListeners = CopyOnWriteArrayList<SubscriptionServiceListener>()
    val purchaseListeners = CopyOnWriteArrayList<PurchaseServiceListener>()
    val billingResultListeners = CopyOnWriteArrayList<BillingResultListener>()

    /**
     * Every listener call is posted through this handler, so listeners always run on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Filled by every successful details query and keyed by product id; launchBillingFlow reads it
     * and runs a query when the id is missing.
     */
    private val productDetailsMap = mutableMapOf<String, ProductDetails>()
    /**
     * enablePendingPurchases allows purchases that are paid later; they reach onPurchasesUpdated
     * in the PENDING state, which is not passed on to onPurchased.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        // Connecting starts here, so the client is not ready right after construction; isReady
        // turns true only once setup has succeeded.
        billingClient.startConnection(this)
    }

    fun isReady(): Boolean = billingClient.isReady

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        log("onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}")
        // After a failed setup nothing is loaded, and flows for products with no cached details
        // report SERVICE_DISCONNECTED while the client is not ready.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        queryProductDetails(normalPurchaseIds, BillingClient.ProductType.INAPP)
        queryProductDetails(subscriptionIds, BillingClient.ProductType.SUBS)
        queryPurchases(BillingClient.ProductType.INAPP)
        queryPurchases(BillingClient.ProductType.SUBS)
    }

    /**
     * This only logs; isReady turns false, and launchBillingFlow checks it before querying.
     */
    override fun onBillingServiceDisconnected() {
        log("onBillingServiceDisconnected")
    }

    private fun queryProductDetails(
        productIds: List<String>,
        productType: String,
        onLoaded: (() -> Unit)? = null
    ) {
        // An empty id list makes no request, and onLoaded then runs at once on the caller's thread
        // rather than through mainHandler.
        if (productIds.isEmpty()) {
            onLoaded?.invoke()
            return
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productIds.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(productType)
                    .build()
            })
            .build()
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            log("queryProductDetails $productType: ${billingResult.responseCode}")
            // On a failed query, prices stays empty and no listener hears of it, but onLoaded
            // still runs and can see that the product is missing.
            val prices = mutableMapOf<String, DataWrappers.ProductDetails>()
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                productDetailsList.forEach {
                    productDetailsMap[it.productId] = it
                    prices[it.productId] = toPrice(it)
                }
            }
            mainHandler.post {
                if (prices.isNotEmpty()) {
                    // The product type picks the listener list, so a single query never reaches
                    // both lists.
                    if (productType == BillingClient.ProductType.SUBS) {
                        subscriptionListeners.forEach { it.onPricesUpdated(prices) }
                    } else {
                        purchaseListeners.forEach { it.onPricesUpdated(prices) }
                    }
                }
                onLoaded?.invoke()
            }
        }
    }

    /**
     * One-time products show their single price; subscriptions the recurring price of the base
     * plan (the offer without an offer id), or of the first offer when there is no base plan.
     */
    private fun toPrice(details: ProductDetails): DataWrappers.ProductDetails {
        // A product with one-time offer details is priced from them; for example, 4990000 micros
        // becomes 4.99.
        details.oneTimePurchaseOfferDetails?.let {
            return DataWrappers.ProductDetails(
                it.formattedPrice,
                it.priceAmountMicros / 1_000_000.0,
                it.priceCurrencyCode
            )
        }
        val offers = details.subscriptionOfferDetails
        // With only promotional offers and no base plan, the first offer is used;
        // launchBillingFlow picks its offer token the same way.
        val offer = offers?.firstOrNull { it.offerId == null } ?: offers?.firstOrNull()
        // Phases run in order, so the last one comes after any trial or introductory phase; with
        // no offer at all, every field is null.
        val phase = offer?.pricingPhases?.pricingPhaseList?.lastOrNull()
        return DataWrappers.ProductDetails(
            phase?.formattedPrice,
            phase?.priceAmountMicros?.let { it / 1_000_000.0 },
            phase?.priceCurrencyCode
        )
    }

    /** Purchases paid earlier but never finished are handed out again as restored ones. */
    private fun queryPurchases(productType: String) {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            log("queryPurchases $productType: ${billingResult.responseCode}, ${purchases.size}")
            // A failed query is dropped without telling any listener.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return@queryPurchasesAsync
            mainHandler.post {
                // Consumed one-time products no longer appear in this query, so what remains here
                // was paid but never consumed or acknowledged.
                purchases.filter {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged
                }.forEach { onPurchased(it, true) }
            }
        }
    }

    fun purchase(activity: Activity, productId: String, userId: String, orderNo: String) {
        launchBillingFlow(activity, productId, BillingClient.ProductType.INAPP, userId, orderNo)
    }

    fun subscribe(activity: Activity, productId: String, userId: String, orderNo: String) {
        launchBillingFlow(activity, productId, BillingClient.ProductType.SUBS, userId, orderNo)
    }

    /**
     * Loads the product first when its details are not known yet. A product the store does not
     * know is reported to the result listeners as ITEM_UNAVAILABLE.
     */
    private fun launchBillingFlow(
        activity: Activity,
        productId: String,
        productType: String,
        userId: String,
        orderNo: String
    ) {
        val details = productDetailsMap[productId]
        // A miss happens when the startup query failed or the store returned no details for this
        // id.
        if (details == null) {
            if (!isReady()) {
                notifyBillingResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "not connected")
                return
            }
            // Queries only this id, then retries from the callback on the main thread; the retry
            // finds the details cached unless the store returned nothing, so it cannot loop.
            queryProductDetails(listOf(productId), productType) {
                if (productDetailsMap.containsKey(productId)) {
                    launchBillingFlow(activity, productId, productType, userId, orderNo)
                } else {
                    notifyBillingResult(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "unknown product $productId")
                }
            }
            return
        }
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
        // Subscriptions need an offer token, chosen with the same base-plan-first rule that
        // toPrice uses, so the plan bought is the one whose price was shown.
        if (productType == BillingClient.ProductType.SUBS) {
            val offers = details.subscriptionOfferDetails
            val offer = offers?.firstOrNull { it.offerId == null } ?: offers?.firstOrNull()
            offer?.let { productParams.setOfferToken(it.offerToken) }
        }
        // Both ids come back on the Purchase's account identifiers, which lets the server tie the
        // purchase to its user and order.
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams.build()))
            .setObfuscatedAccountId(userId)
            .setObfuscatedProfileId(orderNo)
            .build()
        val billingResult = billingClient.launchBillingFlow(activity, flowParams)
        log("launchBillingFlow $productId: ${billingResult.responseCode}")
        // OK only means the store sheet opened; the outcome arrives later through
        // onPurchasesUpdated.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            mainHandler.post { billingResultListeners.forEach { it.onBillingResult(billingResult, null) } }
        }
    }

    /**
     * Builds a BillingResult locally, so client-side failures reach the listeners the same way
     * store results do.
     */
    private fun notifyBillingResult(responseCode: Int, debugMessage: String) {
        val billingResult = BillingResult.newBuilder()
            .setResponseCode(responseCode)
            .setDebugMessage(debugMessage)
            .build()
        mainHandler.post { billingResultListeners.forEach { it.onBillingResult(billingResult, null) } }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        log("onPurchasesUpdated: ${billingResult.responseCode}")
        mainHandler.post {
            // Every result, including USER_CANCELED, goes to the result listeners before any
            // purchase is processed.
            billingResultListeners.forEach { it.onBillingResult(billingResult, purchases) }
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // PENDING purchases are skipped here.
                purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    ?.forEach { onPurchased(it, false) }
            }
        }
    }

    private fun onPurchased(purchase: Purchase, isRestore: Boolean) {
        // A purchase with several products sends one PurchaseInfo per product; membership in
        // subscriptionIds decides the listener list, and every other id goes to purchaseListeners.
        purchase.products.forEach { productId ->
            val info = DataWrappers.PurchaseInfo(productId, purchase)
            if (subscriptionIds.contains(productId)) {
                subscriptionListeners.forEach {
                    if (isRestore) it.onSubscriptionRestored(info) else it.onSubscriptionPurchased(info)
                }
            } else {
                purchaseListeners.forEach {
                    if (isRestore) it.onProductRestored(info) else it.onProductPurchased(info)
                }
            }
        }
        // One PurchaseResult per purchase follows the per-product calls; isRestore tells a replay
        // at startup apart from a new purchase.
        val result = PurchaseResult(purchase, isRestore)
        billingResultListeners.forEach { it.signatureValid(result) }
    }

    /**
     * Called once the server has confirmed the purchase: one-time products are consumed so they can
     * be bought again, subscriptions are acknowledged.
     */
    fun consumeOrAcknowledgePurchase(purchaseResult: PurchaseResult) {
        val purchase = purchaseResult.purchase
        // A purchase is consumed only when every product in it is one-time; anything else,
        // including ids in neither list, is acknowledged.
        if (purchase.products.all { normalPurchaseIds.contains(it) }) {
            val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            // Consuming also acknowledges; the result is only logged and never reaches the
            // listeners.
            billingClient.consumeAsync(params) { billingResult, _ ->
                log("consume ${purchase.products}: ${billingResult.responseCode}")
            }
        } else if (!purchase.isAcknowledged) {
            // A subscription that is already acknowledged needs nothing more.
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.acknowledgePurchase(params) { billingResult ->
                log("acknowledge ${purchase.products}: ${billingResult.responseCode}")
            }
        }
    }

    fun destroy() {
        // Listeners are dropped first, so a callback still queued on mainHandler iterates empty
        // lists after the connection ends.
        subscriptionListeners.clear()
        purchaseListeners.clear()
        billingResultListeners.clear()
        billingClient.endConnection()
    }

    private fun log(msg: String) {
        // Logs under the tag GoogleBillingService, and only when enableLogging is set.
        if (enableLogging) {
            Log.i("GoogleBillingService", msg)
        }
    }
}
