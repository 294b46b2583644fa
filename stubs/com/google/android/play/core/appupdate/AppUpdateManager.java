// Stand-in for Play Core in-app update (AppUpdateManager): reports "no update" unless a test sets info, and records calls.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    public j8.a_2 info;
    public int flowsStarted;
    public final List<n8.a_2> listeners = new ArrayList<>();
    public boolean completed;

    public AppUpdateManager(Context context) {
        info = new j8.a_2(context, 1, 0);
    }

    public Task getAppUpdateInfo() {
        return Tasks.forResult(info);
    }

    public boolean e(j8.a_2 info, Activity activity) throws IntentSender.SendIntentException {
        flowsStarted++;
        return info.a == 2;
    }

    public void d(n8.a_2 listener) {
        listeners.add(listener);
    }

    public void a() {
        completed = true;
    }
}
