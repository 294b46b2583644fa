// Stand-in for Play Billing (BillingResult): a response code.
package com.android.billingclient.api;

public class BillingResult extends y2.f_2 {
    public BillingResult(int responseCode) {
        super(responseCode);
    }

    public int getResponseCode() {
        return a;
    }
}
