// Stand-in for Google Play Billing: see BillingClient (answers "cancelled" unless a test delivers a purchase).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
