// Stand-in for Play Core in-app update (AppUpdateManagerFactory): one shared update manager per process.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private static AppUpdateManager instance;

    private AppUpdateManagerFactory() {
    }

    public static synchronized AppUpdateManager create(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new AppUpdateManager(app != null ? app : context);
        }
        return instance;
    }
}
