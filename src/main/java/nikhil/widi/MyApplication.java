package nikhil.widi;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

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
            applyLocale(getResources(), PrefsHelper.getStringPref(this, "current_language"));
        }
    }

    /** Makes the language the default locale and the locale of the given resources. */
    @SuppressWarnings("deprecation")
    public static void applyLocale(Resources resources, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public void launch(LaunchListener listener) {
        listener.onAppLaunchReady();
    }
}
