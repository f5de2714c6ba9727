// Stand-in for the Google Play Billing Library: the product that a billing flow buys.
package com.android.billingclient.api;

public class SkuDetails {
    final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }
}
