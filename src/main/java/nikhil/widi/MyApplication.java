package nikhil.widi;

import android.app.Application;
import android.content.res.Configuration;

import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

import app.handlers.AdInitializationListener;
import rating.PrefsHelper;

/**
 * Initialises ads, applies a language the user chose in settings, and hands the splash's launch
 * step to its listener.
 */
public class MyApplication extends Application {

    public interface LaunchListener {
        void onAppLaunchReady();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new AdInitializationListener());
        if (PrefsHelper.getBooleanPref(this, "manual_language")) {
            Locale locale = new Locale(PrefsHelper.getStringPref(this, "current_language"));
            Locale.setDefault(locale);
            Configuration configuration = getResources().getConfiguration();
            configuration.setLocale(locale);
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
    }

    public void launch(LaunchListener listener) {
        listener.onAppLaunchReady();
    }
}
