/*
 * Runs two asynchronous product queries one after the other once billing setup finishes, and
 * stores the results and their price strings on the quarterly activity for UiTask to read. The
 * lifetime query is only issued from inside the yearly query's callback, so UiTask runs only after
 * both succeed. A non-OK code or a null list at any step ends the chain silently, with no UI
 * update.
 */
package listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;

import base.UiTask;

import nikhil.widi.InAppBillingActivity.InAppBillingQuarterlyActivity;

import rating.PrefsHelper;

/**
 * Quarterly screen billing setup: on code 0 queries the yearly pair ("subs") into first/second and
 * then the lifetime pair ("inapp") into third/fourth, and shows them with UiTask (kind 2 when the
 * discount already ended).
 */
public final class BillingStateListener implements BillingClientStateListener {
    public final InAppBillingQuarterlyActivity activity;

    public BillingStateListener(InAppBillingQuarterlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        InAppBillingQuarterlyActivity self = activity;
        self.billingClient.querySkuDetailsAsync(params("subs", "premium_yearly", "premium_yearly_discount"), (yearlyResult, yearly) -> {
            if (yearlyResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                    || yearly == null) {
                return;
            }
            // This expects at least two products in the result; with fewer, get(1) throws
            // IndexOutOfBoundsException. The same holds for the lifetime list below.
            self.firstSkuDetails = (SkuDetails) yearly.get(0);
            self.secondSkuDetails = (SkuDetails) yearly.get(1);
            self.firstText = self.firstSkuDetails.getPrice();
            self.secondText = self.secondSkuDetails.getPrice();
            self.billingClient.querySkuDetailsAsync(params("inapp", "premium_lifetime", "premium_lifetime_discount"), (lifetimeResult, lifetime) -> {
                if (lifetimeResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                        || lifetime == null) {
                    return;
                }
                self.thirdSkuDetails = (SkuDetails) lifetime.get(0);
                self.fourthSkuDetails = (SkuDetails) lifetime.get(1);
                self.thirdText = self.thirdSkuDetails.getPrice();
                self.fourthText = self.fourthSkuDetails.getPrice();
                // If discount_ends is true, UiTask gets kind 2; in every other case it gets kind
                // 1.
                boolean ended = PrefsHelper.getBooleanPref(self.self, "discount_ends");
                // The UiTask is posted through runOnUiThread, so the views change on the main
                // thread whichever thread delivers this callback.
                self.runOnUiThread(new UiTask(ended ? 2 : 1, self));
            });
        });
    }

    /**
     * Builds a query for exactly two product ids of one type; "subs" and "inapp" are the billing
     * library's subscription and one-time product types.
     */
    private static SkuDetailsParams params(String type, String first, String second) {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(first);
        ids.add(second);
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(ids);
        builder.setType(type);
        return builder.build();
    }

    /**
     * Does nothing.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
