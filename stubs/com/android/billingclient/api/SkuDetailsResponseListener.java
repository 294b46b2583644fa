// Stand-in for Play Billing (SkuDetailsResponseListener): receives the product details, or null.
package com.android.billingclient.api;

import java.util.ArrayList;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, ArrayList list);
}
