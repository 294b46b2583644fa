/*
 * Click handler for one plan row. It calls LifetimeClickListener.selectPlan with state 3, which
 * records the state on the activity and redraws all four rows so only this one has the selected
 * border. Kind does not affect the click.
 */
package listeners;

import android.view.View;

import nikhil.widi.InAppBillingActivity.InAppBillingQuarterlyActivity;

/**
 * Quarterly screen: selects the second row's lifetime plan (state 3).
 */
public final class SecondLifetimeClickListener implements View.OnClickListener {
    public final InAppBillingQuarterlyActivity activity;
    public final int kind;

    public SecondLifetimeClickListener(InAppBillingQuarterlyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        LifetimeClickListener.selectPlan(activity, 3);
    }
}
