package app.handlers;

import android.content.Context;
import android.content.Intent;

import nikhil.widi.MainActivityClass;
import nikhil.widi.SettingsActivity;

public final class RestartAppRunnable implements Runnable {
    public final SettingsActivity activity;

    public RestartAppRunnable(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Relaunch the main activity in a fresh task, then kill the current process.
        Context context = this.activity.context;
        // makeRestartActivityTask clears the existing task, so MainActivityClass starts as its
        // root.
        context.startActivity(Intent.makeRestartActivityTask(new Intent(context, MainActivityClass.class).getComponent()));
        // The exit has to follow startActivity, or the process would end before the relaunch is
        // requested.
        System.exit(0);
    }
}
