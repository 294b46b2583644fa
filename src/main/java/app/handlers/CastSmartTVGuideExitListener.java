/*
 * Closes the smart TV guide screen whenever the attached view is tapped.
 */
package app.handlers;

import android.view.View;

import nikhil.widi.CastSmartTVGuideActivity;

/**
 * {@link View.OnClickListener} that finishes the given {@link CastSmartTVGuideActivity}.
 */
public final class CastSmartTVGuideExitListener implements View.OnClickListener {

    public final CastSmartTVGuideActivity activity;

    public CastSmartTVGuideExitListener(CastSmartTVGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored; any click finishes the same activity.
        activity.finish();
    }
}
