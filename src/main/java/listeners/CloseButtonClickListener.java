/*
 * Click handler that closes the weekly billing screen by finishing the activity it was built with;
 * it holds no other state.
 */
package listeners;

import android.view.View;

import nikhil.widi.InAppBillingActivity.InAppBillingWeeklyActivity;

public final class CloseButtonClickListener implements View.OnClickListener {
    public final InAppBillingWeeklyActivity activity;

    public CloseButtonClickListener(InAppBillingWeeklyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
