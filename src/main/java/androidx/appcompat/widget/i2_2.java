package androidx.appcompat.widget;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import nikhil.widi.HelperClass.CountDownTimerService;
import nikhil.widi.InAppBillingActivity.InAppBillingWeeklyActivity;

import rating.PrefsHelper;

/**
 * Kind 1: the weekly screen shows the discount product's price (productId2) with the regular price
 * (productId) struck through, and starts the countdown and its timer service.
 */
public final class i2_2 implements Runnable {
    public final InAppBillingWeeklyActivity activity;
    public final int kind;

    public i2_2(InAppBillingWeeklyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        InAppBillingWeeklyActivity self = activity;
        self.binding.tvWeeklyPrice.setText(self.productId2);
        TextView oldPrice = self.binding.tvWeeklyOldPrice;
        oldPrice.setText(self.productId);
        oldPrice.setVisibility(View.VISIBLE);
        oldPrice.setPaintFlags(oldPrice.getPaintFlags() | 16);
        self.binding.cdvTimer.b(PrefsHelper.getLongPref(self.activityHost, "countdown_time"));
        self.startService(new Intent(self, CountDownTimerService.class));
    }
}
