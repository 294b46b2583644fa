// Stand-in for Play Core in-app update (AppUpdateInfo): availability, install status and the store intent when an update exists.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppUpdateInfo {
    private final int availability;
    private final int installStatus;
    private final Context context;

    public AppUpdateInfo(Context context, int availability, int installStatus) {
        this.context = context;
        this.availability = availability;
        this.installStatus = installStatus;
    }

    public int updateAvailability() {
        return availability;
    }

    public int installStatus() {
        return installStatus;
    }

    public PendingIntent a(AppUpdateOptions options) {
        if (availability != 2) return null;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
