// Stand-in for Google Play Billing (com.android.billingclient:billing 3.x), which needs the Play
// Store app: the client connects, lists the asked subscriptions, and answers every purchase flow
// unpaid (USER_CANCELED, no purchases).
// BillingClientStateListener: told when the connection is set up or lost.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
