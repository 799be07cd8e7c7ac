// Stand-in glue: the seller's catalogue prices that the backend stand-in loads with its products,
// so that the billing stand-in quotes each product at the price set for it. Same JVM only.
package stubs.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Catalogue {
    private static final Map<String, Long> PRICE_CENTS = new ConcurrentHashMap<>();

    private Catalogue() {}

    public static void register(String productId, long priceCents) {
        PRICE_CENTS.put(productId, priceCents);
    }

    /** The product's price in US cents, or null for a product the catalogue lacks. */
    public static Long priceCents(String productId) {
        return productId == null ? null : PRICE_CENTS.get(productId);
    }
}
