/*
 * Settings screen that attaches five language buttons and five navigation buttons to handler
 * classes, each given this activity. applyLanguage reads the stored current_language, updates the
 * locale of both the activity's and the application's resources, and schedules RestartAppRunnable
 * on the main looper after RESTART_DELAY.
 */
package nikhil.widi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.EnglishLanguageClickListener;
import app.handlers.FrenchLanguageClickListener;
import app.handlers.JapaneseLanguageClickListener;
import app.handlers.RestartAppRunnable;
import app.handlers.SettingsClickListener;
import app.handlers.SettingsFeatureListener;
import app.handlers.SettingsNavigationListener;
import app.handlers.SpanishLanguageClickListener;
import app.handlers.TurkishLanguageClickListener;
import app.listeners.BillingRouteClickListener;
import app.listeners.SubscriptionClickListener;

import rating.PrefsHelper;

public class SettingsActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 1001;
    /** Delay before the app restarts after a language change, in ms. */
    public static final long RESTART_DELAY = 500;

    /**
     * Another reference to this same instance.
     */
    public final SettingsActivity activityHost = this;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // applyLanguage reads this field, so it must not be called before onCreate has set it.
        context = this;

        // Each language handler receives this activity in both of its constructor parameters.
        findViewById(R.id.btn_language_english).setOnClickListener(new EnglishLanguageClickListener(this, this));
        findViewById(R.id.btn_language_french).setOnClickListener(new FrenchLanguageClickListener(this, this));
        findViewById(R.id.btn_language_spanish).setOnClickListener(new SpanishLanguageClickListener(this, this));
        findViewById(R.id.btn_language_japanese).setOnClickListener(new JapaneseLanguageClickListener(this, this));
        findViewById(R.id.btn_language_turkish).setOnClickListener(new TurkishLanguageClickListener(this, this));

        findViewById(R.id.btn_settings_smart_tv_guide).setOnClickListener(new SettingsClickListener(this, 0));
        findViewById(R.id.btn_settings_windows_guide).setOnClickListener(new SettingsNavigationListener(this, 0));
        findViewById(R.id.btn_settings_more_features).setOnClickListener(new SettingsFeatureListener(this, 0));
        findViewById(R.id.btn_settings_premium).setOnClickListener(new BillingRouteClickListener(this, 1));
        findViewById(R.id.btn_settings_subscriptions).setOnClickListener(new SubscriptionClickListener(this, 1));
    }

    /** Makes the stored current_language the app's locale, then restarts the app shortly after. */
    public void applyLanguage() {
        String language = PrefsHelper.getStringPref(context, "current_language");
        // Both the activity's resources and the application context's resources are updated, so
        // lookups through either use the new locale before the restart.
        MyApplication.applyLocale(getResources(), language);
        MyApplication.applyLocale(getApplicationContext().getResources(), language);
        // With RESTART_DELAY at 500, RestartAppRunnable runs half a second later on the main
        // thread.
        new Handler(Looper.getMainLooper()).postDelayed(new RestartAppRunnable(this), RESTART_DELAY);
    }
}
