// Stand-in for Play Billing (BillingClient): an offline store that owns nothing and cancels purchases unless a test fills it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    // Test-only store contents: products keyed by "type:sku", owned purchases by type.
    private static final Map<String, SkuDetails> products = new HashMap<>();
    private static final Map<String, List<Purchase>> owned = new HashMap<>();
    public static boolean approvePurchases;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    /**
     * Context and the pending-purchases flag are ignored.
     */
    public BillingClient(boolean pendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static synchronized void addProduct(String type, String sku, String price) {
        products.put(type + ":" + sku, new SkuDetails(sku, type, price));
    }

    public static synchronized void addOwnedPurchase(String type, Purchase purchase) {
        owned.computeIfAbsent(type, k -> new ArrayList<>()).add(purchase);
    }

    public static synchronized void reset() {
        products.clear();
        owned.clear();
        approvePurchases = false;
    }

    public void startConnection(BillingClientStateListener listener) {
        // Always reports OK on the main looper; the real client can fail to connect to the Google
        // Play billing service.
        main.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
        List<Purchase> list;
        synchronized (BillingClient.class) {
            list = new ArrayList<>(owned.getOrDefault(type, new ArrayList<>()));
        }
        main.post(() -> listener.onQueryPurchasesResponse(list));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        ArrayList<SkuDetails> list = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (String sku : params.skus) {
                SkuDetails details = products.get(params.type + ":" + sku);
                if (details == null) {
                    list = null;
                    break;
                }
                list.add(details);
            }
        }
        ArrayList<SkuDetails> answer = list;
        // One unknown SKU turns the whole answer into null with ITEM_UNAVAILABLE, where the real
        // client answers OK and leaves unknown SKUs out.
        int code = answer == null ? BillingResponseCode.ITEM_UNAVAILABLE : BillingResponseCode.OK;
        main.post(() -> listener.onSkuDetailsResponse(new BillingResult(code), answer));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        synchronized (BillingClient.class) {
            for (List<Purchase> purchases : owned.values())
                for (Purchase purchase : purchases)
                    if (purchase.getPurchaseToken().equals(params.getPurchaseToken()))
                        purchase.acknowledged = true;
        }
        main.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        SkuDetails details = params.getSkuDetails();
        // No purchase screen is shown; the outcome depends only on approvePurchases, which starts
        // false, so purchases are cancelled by default.
        if (!approvePurchases) {
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        } else {
            Purchase purchase = new Purchase(details.getSku(), UUID.randomUUID().toString(),
                    Purchase.PurchaseState.PURCHASED, false);
            addOwnedPurchase(details.getType(), purchase);
            List<Purchase> list = new ArrayList<>();
            list.add(purchase);
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), list));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public static class Builder {
        private final Context context;
        private boolean pendingPurchases;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(pendingPurchases, context, listener);
        }
    }
}
