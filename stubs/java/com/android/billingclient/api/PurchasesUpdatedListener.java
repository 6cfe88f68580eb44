// Stand-in for Google Play Billing (com.android.billingclient:billing 3.x), which needs the Play
// Store app: the client connects, lists the asked subscriptions, and answers every purchase flow
// unpaid (USER_CANCELED, no purchases).
// PurchasesUpdatedListener: told the outcome of a purchase flow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
