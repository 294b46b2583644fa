package app.handlers;

import nikhil.widi.MainActivityClass;
import rating.PrefsHelper;

/**
 * Update state listener for the main screen: when the reported status is 11 it
 * calls {@link MainActivityClass#onUpdateDownloaded()} and clears the
 * "is_update_showed" preference.
 */
public final class InAppUpdateListener implements n8.a_2 {

    public final MainActivityClass activity;

    public InAppUpdateListener(MainActivityClass activity) {
        this.activity = activity;
    }

    @Override
    public void a(l8.b_2 appUpdateInfo) {
        final MainActivityClass nthis = activity;
        // Any other status is ignored. Resetting is_update_showed makes UpdateAndPremiumHandler
        // take its first-time branch next.
        if (appUpdateInfo.c() == 11) {
            nthis.onUpdateDownloaded();
            PrefsHelper.putBooleanPref(nthis.context, "is_update_showed", Boolean.FALSE);
        }
    }
}
