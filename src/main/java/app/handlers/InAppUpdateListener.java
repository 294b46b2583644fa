package app.handlers;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import nikhil.widi.MainActivityClass;
import rating.PrefsHelper;

/**
 * Update state listener for the main screen: when the reported status is 11 it
 * calls {@link MainActivityClass#onUpdateDownloaded()} and clears the
 * "is_update_showed" preference.
 */
public final class InAppUpdateListener implements InstallStateUpdatedListener {

    public final MainActivityClass activity;

    public InAppUpdateListener(MainActivityClass activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // Any other status is ignored. Resetting is_update_showed makes UpdateAndPremiumHandler
        // take its first-time branch next.
        if (state.installStatus() == 11) {
            activity.onUpdateDownloaded();
            PrefsHelper.putBooleanPref(activity.context, "is_update_showed", Boolean.FALSE);
        }
    }
}
