// Stand-in for the Google Play Billing Library.
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Formats the code, unlike Play Billing's service message.
     */
    public String getDebugMessage() {
        return "response code " + responseCode;
    }
}
