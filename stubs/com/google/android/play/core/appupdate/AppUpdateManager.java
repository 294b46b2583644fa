// Stand-in for Play Core in-app update (AppUpdateManager): reports "no update" unless a test sets info, and records calls.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    public AppUpdateInfo info;
    public int flowsStarted;
    public final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    public boolean completed;

    public AppUpdateManager(Context context) {
        info = new AppUpdateInfo(context, 1, 0);
    }

    public Task getAppUpdateInfo() {
        return Tasks.forResult(info);
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity) throws IntentSender.SendIntentException {
        // Only counts the call; Play Core launches the update flow.
        flowsStarted++;
        return info.updateAvailability() == 2;
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void completeUpdate() {
        // Only sets a flag; Play Core installs the update and restarts the app.
        completed = true;
    }
}
