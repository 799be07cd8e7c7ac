// Stand-in for Google Play Billing: see BillingClient (answers "cancelled" unless a test delivers a purchase).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** A product as the store lists it: one-time products have one price, subscriptions one base-plan offer. */
public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType, long priceAmountMicros) {
        this.productId = productId;
        this.productType = productType;
        // The price is always in dollars with two decimals, so 4990000 micros gives $4.99; the
        // store formats it in the buyer's currency and locale.
        String formatted = String.format(Locale.US, "$%.2f", priceAmountMicros / 1_000_000.0);
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            PricingPhase phase = new PricingPhase(formatted, priceAmountMicros);
            oneTimePurchaseOfferDetails = null;
            // There is a single base-plan offer with a single pricing phase, and its token is
            // built from the product id; the store's offer tokens are opaque strings.
            subscriptionOfferDetails = Collections.singletonList(
                    new SubscriptionOfferDetails("offer-" + productId, new PricingPhases(Collections.singletonList(phase))));
        } else {
            oneTimePurchaseOfferDetails = new OneTimePurchaseOfferDetails(formatted, priceAmountMicros);
            subscriptionOfferDetails = null;
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    /** A price in US dollars, as both offer kinds show it. */
    public abstract static class Price {
        private final String formattedPrice;
        private final long priceAmountMicros;

        Price(String formattedPrice, long priceAmountMicros) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            // The currency is fixed at USD here; the store reports the buyer's currency.
            return "USD";
        }
    }

    public static final class OneTimePurchaseOfferDetails extends Price {
        OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros) {
            super(formattedPrice, priceAmountMicros);
        }
    }

    /** The base plan: no offer id. */
    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferId() {
            return null;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase extends Price {
        PricingPhase(String formattedPrice, long priceAmountMicros) {
            super(formattedPrice, priceAmountMicros);
        }
    }
}
