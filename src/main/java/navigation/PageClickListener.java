package navigation;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import nikhil.widi.InAppBillingActivity.InAppBillingYearlyActivity;

public final class PageClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int kind;

    public PageClickListener(AppCompatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind != 1) {
            return;
        }
        // Kind 1: yearly screen's go premium. It buys the selected option's product whose price is
        // shown as current: the discount product while the old price is shown (YearlyPriceUpdater),
        // the regular one after YearlyDiscountUpdater hid it.
        InAppBillingYearlyActivity self = (InAppBillingYearlyActivity) activity;
        boolean discount = self.binding.optionOneOldPrice.getVisibility() == View.VISIBLE;
        SkuDetails sku;
        if (self.state == 2) {
            sku = discount ? self.secondYearlySku : self.firstYearlySku;
        } else {
            sku = discount ? self.secondSkuDetails : self.firstSkuDetails;
        }
        if (sku != null) {
            self.billingClient.launchBillingFlow(self, BillingFlowParams.newBuilder().setSkuDetails(sku).build());
        }
    }
}
