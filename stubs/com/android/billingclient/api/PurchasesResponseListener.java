// Stand-in for Play Billing (PurchasesResponseListener): receives the owned purchases.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(List list);
}
