// Stand-in for Google Play Billing: see BillingClient (answers "cancelled" unless a test delivers a purchase).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    final List<ProductDetailsParams> productDetailsParamsList;
    final String obfuscatedAccountId;
    final String obfuscatedProfileId;

    private BillingFlowParams(List<ProductDetailsParams> list, String accountId, String profileId) {
        this.productDetailsParamsList = list;
        this.obfuscatedAccountId = accountId;
        this.obfuscatedProfileId = profileId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        private String obfuscatedAccountId;
        private String obfuscatedProfileId;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
            this.productDetailsParamsList = new ArrayList<>(productDetailsParamsList);
            return this;
        }

        public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
            this.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        public Builder setObfuscatedProfileId(String obfuscatedProfileId) {
            this.obfuscatedProfileId = obfuscatedProfileId;
            return this;
        }

        public BillingFlowParams build() {
            // Nothing is checked here: an empty list passes, and launchBillingFlow then answers
            // DEVELOPER_ERROR. Play Billing's builder throws IllegalArgumentException instead.
            return new BillingFlowParams(productDetailsParamsList, obfuscatedAccountId, obfuscatedProfileId);
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        final String offerToken;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            public ProductDetailsParams build() {
                // Neither a missing product nor a subscription without an offer token is refused
                // here, unlike Play Billing, whose builder throws for both.
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }
}
