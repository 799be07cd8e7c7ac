// Stand-in glue for the Play Billing stand-in (com.android.billingclient.api): the only way a
// purchase is ever paid is a test's own call to deliverNextPurchase.
package stubs.billing;

public final class PlayStore {
    private static String nextPurchase;

    private PlayStore() {}

    /**
     * Test entry: the next purchase flow for productId ends OK with a paid Purchase (its token
     * recorded via stubs.registry.Purchases). Flows for other products stay cancelled.
     */
    public static synchronized void deliverNextPurchase(String productId) {
        nextPurchase = productId;
    }

    /** For BillingClient: true, once, when a test armed a purchase of productId. */
    public static synchronized boolean takeNextPurchase(String productId) {
        if (productId == null || !productId.equals(nextPurchase)) {
            return false;
        }
        nextPurchase = null;
        return true;
    }
}
