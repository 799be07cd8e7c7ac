// Stand-in glue: purchases that the billing stand-in delivered (only ever by a test's own call),
// so that the backend stand-in's confirmOrder confirms those and refuses every other receipt.
package stubs.registry;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Purchases {
    private static final Map<String, String> DELIVERED = new ConcurrentHashMap<>();
    private static final Set<String> CONFIRMED = ConcurrentHashMap.newKeySet();

    private Purchases() {}

    /** Records a delivered purchase: its token and product id. */
    public static void record(String purchaseToken, String productId) {
        DELIVERED.put(purchaseToken, productId);
    }

    /** The product id of a delivered purchase (confirmed or not), or null. */
    public static String productOf(String purchaseToken) {
        return purchaseToken == null ? null : DELIVERED.get(purchaseToken);
    }

    /** Marks a delivered purchase confirmed: true the first time only. */
    public static boolean confirm(String purchaseToken) {
        return purchaseToken != null && DELIVERED.containsKey(purchaseToken) && CONFIRMED.add(purchaseToken);
    }
}
