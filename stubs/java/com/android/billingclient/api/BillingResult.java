// Stand-in for Google Play Billing (com.android.billingclient:billing 3.x), which needs the Play
// Store app: the client connects, lists the asked subscriptions, and answers every purchase flow
// unpaid (USER_CANCELED, no purchases).
// BillingResult: a response code and its message.
package com.android.billingclient.api;

public final class BillingResult {

    private final int responseCode;

    private final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "BillingResult{" + responseCode + ", " + debugMessage + "}";
    }
}
