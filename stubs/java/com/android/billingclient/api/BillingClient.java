// Stand-in for Google Play Billing: no store here. Products are listed at the catalogue's prices, and every
// purchase flow ends USER_CANCELED unless a test armed stubs.billing.PlayStore.deliverNextPurchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONException;
import org.json.JSONObject;
import stubs.billing.PlayStore;
import stubs.registry.Catalogue;
import stubs.registry.Purchases;

public final class BillingClient {
    /** Delivered purchases the app has not consumed or acknowledged yet, by token: the store still lists them as owned. */
    private static final Map<String, Purchase> OWNED = new ConcurrentHashMap<>();
    private static final Map<String, String> OWNED_TYPES = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored here, unlike Play Billing, which needs it to connect to the store
        // app.
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // The client is ready at once and setup always answers OK; the real client is ready only
        // once the store connection is made, and it may call onBillingServiceDisconnected, which
        // is never called here.
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Every product asked for that the seller's catalogue (stubs.registry.Catalogue) holds, at its
     * price in USD; a product it lacks gets no details, as the store answers for an unknown product.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> list = new ArrayList<>();
        if (ready) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                Long cents = Catalogue.priceCents(product.productId);
                if (cents != null) list.add(new ProductDetails(product.productId, product.productType, cents * 10_000));
            }
        }
        BillingResult result = ready ? result(BillingResponseCode.OK, "") : disconnected();
        main.post(() -> responseListener.onProductDetailsResponse(result, list));
    }

    /** The delivered purchases of this type that were never consumed or acknowledged. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        BillingResult result = ready ? result(BillingResponseCode.OK, "") : disconnected();
        List<Purchase> owned = new ArrayList<>();
        if (ready) {
            OWNED.forEach((token, purchase) -> {
                if (OWNED_TYPES.get(token).equals(params.productType)) owned.add(purchase);
            });
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(result, owned));
    }

    /**
     * The flow "opens" (OK) and the PurchasesUpdatedListener then hears USER_CANCELED; only a
     * purchase armed by a test for this product is paid: OK with a Purchase whose token is
     * recorded in stubs.registry.Purchases.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        if (params.productDetailsParamsList.isEmpty() || params.productDetailsParamsList.get(0).productDetails == null) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "no product");
        }
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        BillingResult outcome;
        List<Purchase> purchases = null;
        if (PlayStore.takeNextPurchase(productId)) {
            String token = UUID.randomUUID().toString();
            try {
                JSONObject json = new JSONObject()
                        .put("orderId", "GPA." + UUID.randomUUID())
                        .put("packageName", activity.getPackageName())
                        .put("productId", productId)
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", 0)
                        .put("purchaseToken", token)
                        .put("quantity", 1)
                        .put("acknowledged", false)
                        .put("obfuscatedAccountId", params.obfuscatedAccountId)
                        .put("obfuscatedProfileId", params.obfuscatedProfileId);
                // The signature is empty here, unlike the store, which sends a signature of the
                // JSON with each purchase.
                purchases = Collections.singletonList(new Purchase(json.toString(), ""));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            Purchases.record(token, productId);
            OWNED.put(token, purchases.get(0));
            OWNED_TYPES.put(token, params.productDetailsParamsList.get(0).productDetails.getProductType());
            outcome = result(BillingResponseCode.OK, "");
        } else {
            outcome = result(BillingResponseCode.USER_CANCELED, "cancelled");
        }
        List<Purchase> delivered = purchases;
        if (listener != null) {
            main.post(() -> listener.onPurchasesUpdated(outcome, delivered));
        }
        return result(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        BillingResult result = ready ? result(BillingResponseCode.OK, "") : disconnected();
        // Any token answers OK here, even one never delivered; the store answers ITEM_NOT_OWNED
        // for a purchase that is not owned.
        if (ready) OWNED.remove(params.purchaseToken);
        main.post(() -> responseListener.onConsumeResponse(result, params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        BillingResult result = ready ? result(BillingResponseCode.OK, "") : disconnected();
        // Acknowledging drops the purchase from queryPurchasesAsync here, and its JSON still says
        // acknowledged false; the store keeps listing an acknowledged purchase, with
        // isAcknowledged true, until it is consumed or its subscription ends.
        if (ready) OWNED.remove(params.purchaseToken);
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
