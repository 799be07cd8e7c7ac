// Stand-in for Google Play Billing: see BillingClient (answers "cancelled" unless a test delivers a purchase).
package com.android.billingclient.api;

import android.app.Activity;

/** The store's purchase screen; this stand-in never starts it. */
public class ProxyBillingActivity extends Activity {
}
