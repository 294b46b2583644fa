package app.handlers;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import nikhil.widi.IntroActivity.IntroActivity;
import nikhil.widi.MainActivityClass;
import nikhil.widi.MyApplication;
import nikhil.widi.SplashState;
import rating.PrefsHelper;

/**
 * Callback shared by two hosts: as an OnSuccessListener it receives update info for a
 * {@link MainActivityClass}; as a {@link MyApplication.LaunchListener} it opens
 * the main or the intro screen for a {@link SplashState}.
 */
public final class AppLaunchRouter implements OnSuccessListener, MyApplication.LaunchListener {

    public final Object target;

    public AppLaunchRouter(Object target) {
        this.target = target;
    }

    /** Calls {@link MainActivityClass#onUpdateDownloaded()} when the install status is 11. */
    @Override
    public void onSuccess(Object result) {
        // Each method casts target to its own host type. An instance built for one host throws
        // ClassCastException if it is called as the other.
        MainActivityClass activity = (MainActivityClass) target;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;

        if (appUpdateInfo.installStatus() == 11) {
            activity.onUpdateDownloaded();
        }
    }

    /** Opens the main screen if the app was launched before, otherwise the intro screen. */
    @Override
    public void onAppLaunchReady() {
        SplashState activity = (SplashState) target;

        // Either way, finish drops the splash activity from the back stack.
        if (PrefsHelper.getBooleanPref(activity.splashActivity, "is_app_launched")) {
            Context context = activity.splashActivity;
            context.startActivity(new Intent(context, MainActivityClass.class));
            activity.splashActivity.finish();
        } else {
            // New users get the intro screen.
            Intent intent = new Intent(activity.splashActivity.context, IntroActivity.class);
            activity.splashActivity.startActivity(intent);
            activity.splashActivity.finish();
        }
    }
}
