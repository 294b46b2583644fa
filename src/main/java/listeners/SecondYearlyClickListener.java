/*
 * Click handler for one plan row. It calls LifetimeClickListener.selectPlan with state 4, which
 * stores the state that GoPremiumClickListener reads and highlights only this row's border. Kind
 * does not affect the click.
 */
package listeners;

import android.view.View;

import nikhil.widi.InAppBillingActivity.InAppBillingQuarterlyActivity;

/**
 * Quarterly screen: selects the second row's yearly plan (state 4).
 */
public final class SecondYearlyClickListener implements View.OnClickListener {
    public final InAppBillingQuarterlyActivity activity;
    public final int kind;

    public SecondYearlyClickListener(InAppBillingQuarterlyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        LifetimeClickListener.selectPlan(activity, 4);
    }
}
