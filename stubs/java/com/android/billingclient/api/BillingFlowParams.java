// Stand-in for Google Play Billing (com.android.billingclient:billing 3.x), which needs the Play
// Store app: the client connects, lists the asked subscriptions, and answers every purchase flow
// unpaid (USER_CANCELED, no purchases).
// BillingFlowParams: the product a purchase flow is for.
package com.android.billingclient.api;

public final class BillingFlowParams {

    private SkuDetails skuDetails;

    public static Builder newBuilder() {
        return new Builder();
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
