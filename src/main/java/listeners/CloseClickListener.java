/*
 * Click handler that closes the quarterly billing screen through the activity's static
 * finishWithAnimation helper. The stored kind does not change what a click does.
 */
package listeners;

import android.view.View;

import nikhil.widi.InAppBillingActivity.InAppBillingQuarterlyActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final InAppBillingQuarterlyActivity activity;
    public final int kind;

    public CloseClickListener(InAppBillingQuarterlyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        InAppBillingQuarterlyActivity.finishWithAnimation(activity);
    }
}
