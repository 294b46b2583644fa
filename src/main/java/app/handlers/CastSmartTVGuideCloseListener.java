/*
 * Ends the smart TV guide screen on a click, using the activity fixed at construction.
 */
package app.handlers;

import android.view.View;

import nikhil.widi.CastSmartTVGuideActivity;

/**
 * {@link View.OnClickListener} that finishes the given {@link CastSmartTVGuideActivity}.
 */
public final class CastSmartTVGuideCloseListener implements View.OnClickListener {

    public final CastSmartTVGuideActivity activity;

    public CastSmartTVGuideCloseListener(CastSmartTVGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Finishing returns the user to the screen beneath this one.
        activity.finish();
    }
}
