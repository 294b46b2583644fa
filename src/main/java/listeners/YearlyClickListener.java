/*
 * Click handler for one plan row. It calls LifetimeClickListener.selectPlan with state 2, which
 * stores the state that GoPremiumClickListener maps to the yearly products and borders only this
 * row. Kind is ignored.
 */
package listeners;

import android.view.View;

import nikhil.widi.InAppBillingActivity.InAppBillingQuarterlyActivity;

/**
 * Quarterly screen: selects the first row's yearly plan (state 2).
 */
public final class YearlyClickListener implements View.OnClickListener {
    public final InAppBillingQuarterlyActivity activity;
    public final int kind;

    public YearlyClickListener(InAppBillingQuarterlyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        LifetimeClickListener.selectPlan(activity, 2);
    }
}
