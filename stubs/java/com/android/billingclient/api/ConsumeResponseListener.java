// Stand-in for Google Play Billing: see BillingClient (answers "cancelled" unless a test delivers a purchase).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
