package listeners;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import nikhil.widi.InAppBillingActivity.InAppBillingQuarterlyActivity;
import nikhil.widi.InAppBillingActivity.InAppBillingWeeklyActivity;

/**
 * Go premium on the quarterly (kind 0) or weekly screen: buys the selected plan's product whose
 * price is shown as current, i.e. the discount product while the struck old price is visible and
 * the regular product once the discount is over.
 */
public final class GoPremiumClickListener implements View.OnClickListener {
    public final InAppBillingQuarterlyActivity quarterly;
    public final InAppBillingWeeklyActivity weekly;
    public final int kind;

    public GoPremiumClickListener(InAppBillingQuarterlyActivity activity, int kind) {
        this.quarterly = activity;
        this.weekly = null;
        this.kind = kind;
    }

    public GoPremiumClickListener(InAppBillingWeeklyActivity activity) {
        this.quarterly = null;
        this.weekly = activity;
        this.kind = -1;
    }

    @Override
    public void onClick(View v) {
        if (weekly != null) {
            boolean discount = weekly.binding.tvWeeklyOldPrice.getVisibility() == View.VISIBLE;
            launch(weekly.billingClient, weekly, discount ? weekly.weeklySku2 : weekly.weeklySku);
            return;
        }
        InAppBillingQuarterlyActivity self = quarterly;
        boolean discount = self.binding.tvYearlyPrice2.getVisibility() == View.VISIBLE;
        // States 1 and 3 are the lifetime plan, 2 and 4 the yearly plan (see LifetimeClickListener).
        if (self.state == 2 || self.state == 4) {
            launch(self.billingClient, self, discount ? self.secondSkuDetails : self.firstSkuDetails);
        } else {
            launch(self.billingClient, self, discount ? self.fourthSkuDetails : self.thirdSkuDetails);
        }
    }

    private static void launch(BillingClient client, Activity activity, SkuDetails sku) {
        if (sku != null) {
            client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(sku).build());
        }
    }
}
