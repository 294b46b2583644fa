package listeners;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

import base.UiTask;

import nikhil.widi.InAppBillingActivity.InAppBillingQuarterlyActivity;

import rating.PrefsHelper;

/**
 * Quarterly screen billing setup: on code 0 queries the yearly pair ("subs") into first/second and
 * then the lifetime pair ("inapp") into third/fourth, and shows them with UiTask (kind 2 when the
 * discount already ended).
 */
public final class BillingStateListener implements y2.d_2 {
    public final InAppBillingQuarterlyActivity activity;

    public BillingStateListener(InAppBillingQuarterlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(y2.f_2 billingResult) {
        if (billingResult.a != 0) {
            return;
        }
        InAppBillingQuarterlyActivity self = activity;
        self.billingClient.m(params("subs", "premium_yearly", "premium_yearly_discount"), (yearlyResult, yearly) -> {
            if (yearlyResult.a != 0 || yearly == null) {
                return;
            }
            self.firstSkuDetails = (SkuDetails) yearly.get(0);
            self.secondSkuDetails = (SkuDetails) yearly.get(1);
            self.firstText = self.firstSkuDetails.a();
            self.secondText = self.secondSkuDetails.a();
            self.billingClient.m(params("inapp", "premium_lifetime", "premium_lifetime_discount"), (lifetimeResult, lifetime) -> {
                if (lifetimeResult.a != 0 || lifetime == null) {
                    return;
                }
                self.thirdSkuDetails = (SkuDetails) lifetime.get(0);
                self.fourthSkuDetails = (SkuDetails) lifetime.get(1);
                self.thirdText = self.thirdSkuDetails.a();
                self.fourthText = self.fourthSkuDetails.a();
                boolean ended = PrefsHelper.getBooleanPref(self.self, "discount_ends");
                self.runOnUiThread(new UiTask(ended ? 2 : 1, self));
            });
        });
    }

    private static y2.i_2 params(String type, String first, String second) {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(first);
        ids.add(second);
        y2.i_2.a_2 builder = new y2.i_2.a_2();
        builder.b(ids);
        builder.a = type;
        return builder.a();
    }

    /**
     * Does nothing.
     */
    @Override
    public void b() {
    }
}
