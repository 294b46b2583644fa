package app.handlers;

import android.view.View;

import nikhil.widi.ScreenMirroringActivity;

/**
 * {@link View.OnClickListener} for the screen-mirroring close button:
 * finishes the hosting {@link ScreenMirroringActivity}.
 */
public final class CloseScreenMirroringListener implements View.OnClickListener {

    public final ScreenMirroringActivity activity;

    public CloseScreenMirroringListener(ScreenMirroringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any click finishes the mirroring activity; the view argument is not used.
        activity.finish();
    }
}
