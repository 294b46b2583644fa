package listeners;

import android.view.View;

import nikhil.widi.InAppBillingActivity.InAppBillingQuarterlyActivity;
import nikhil.widi.R;

/**
 * Quarterly screen: selects the first row's lifetime plan (state 1).
 */
public final class LifetimeClickListener implements View.OnClickListener {
    public final InAppBillingQuarterlyActivity activity;
    public final int kind;

    public LifetimeClickListener(InAppBillingQuarterlyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        selectPlan(activity, 1);
    }

    /**
     * Sets the state (1 lifetime, 2 yearly, 3 second lifetime, 4 second yearly) and gives only the
     * chosen row the selected border.
     */
    public static void selectPlan(InAppBillingQuarterlyActivity activity, int state) {
        activity.state = state;
        View[] rows = {activity.binding.rlLifetimeBtn, activity.binding.rlYearlyBtn,
                activity.binding.rlLifetimeBtn2, activity.binding.rlYearlyBtn2};
        for (int i = 0; i < rows.length; i++) {
            rows[i].setBackgroundResource(i + 1 == state
                    ? R.drawable.background_selected_purchase_btn_border
                    : R.drawable.background_unselected_purchase_btn_border);
        }
    }
}
