// Stand-in for Google Play Billing: see BillingClient (answers "cancelled" unless a test delivers a purchase).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/** A purchase as the store reports it: its JSON and signature; the getters read the JSON. */
public final class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public List<String> getProducts() {
        return Collections.singletonList(json.optString("productId"));
    }

    public String getOrderId() {
        return json.optString("orderId", null);
    }

    /** JSON purchaseState 0 is a paid purchase; anything else is pending. */
    public int getPurchaseState() {
        // Play Billing reads this field the other way round: only JSON state 4 is pending, and any
        // other value is purchased.
        return json.optInt("purchaseState", 0) == 0 ? PurchaseState.PURCHASED : PurchaseState.PENDING;
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", false);
    }

    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
