/*
 * Tests the settings screen. Language rows store the choice, switch the locale and schedule a
 * restart. At application start the stored language is applied only when it was chosen manually.
 * The remaining rows open guides, a toast, the store subscriptions page, or a billing screen
 * chosen by a remote flag. open() builds SettingsActivity and idles the main looper, and next()
 * reads and consumes the next started activity.
 */
package nikhil.widi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.handlers.RestartAppRunnable;
import rating.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SettingsActivity open() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    private String language() {
        // Reads the language of the application's first configured locale, which is what a
        // language row changes.
        return app.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    // The looper is never idled after a language click: the scheduled restart calls System.exit.
    @Test
    public void languageRowsStoreChoiceSetLocaleAndScheduleRestart() {
        SettingsActivity settings = open();
        int[] rows = {R.id.btn_language_english, R.id.btn_language_french, R.id.btn_language_spanish,
                R.id.btn_language_japanese, R.id.btn_language_turkish};
        String[] codes = {"en", "fr", "es", "ja", "tr"};
        // Checking the main_settings text for each language shows the app's resources were
        // reloaded for the new locale, not only that the code was stored.
        String[] settingsTexts = {"Settings", "Paramètres", "Ajustes", "設定", "Ayarlar"};
        // The uptime is read before the clicks. The clock does not move while the looper is not
        // idled, so this also equals the time of each click.
        long clickedAt = SystemClock.uptimeMillis();
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            assertEquals(codes[i], PrefsHelper.getStringPref(app, "current_language"));
            assertTrue(PrefsHelper.getBooleanPref(app, "manual_language"));
            assertEquals(codes[i], language());
            assertEquals(codes[i], settings.getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertEquals(settingsTexts[i], app.getString(R.string.main_settings));
        }
        // The earliest pending message on the main queue is read by reflection. It must be the
        // restart runnable, due RESTART_DELAY after the click time.
        Message restart = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        assertTrue(restart.getCallback() instanceof RestartAppRunnable);
        // The runnable keeps a reference to the settings activity it restarts.
        assertEquals(settings, ((RestartAppRunnable) restart.getCallback()).activity);
        assertEquals(clickedAt + SettingsActivity.RESTART_DELAY, restart.getWhen());
    }

    @Test
    public void storedLanguageAppliedAtStartOnlyWhenChosenManually() {
        PrefsHelper.putStringPref(app, "current_language", "fr");
        // Calling onCreate again re-runs the application's startup language logic. Without the
        // manual flag the stored "fr" is ignored and English stays.
        app.onCreate();
        assertEquals("en", language());
        PrefsHelper.putBooleanPref(app, "manual_language", true);
        app.onCreate();
        assertEquals("fr", language());
    }

    @Test
    public void rowsOpenGuidesToastAndSubscriptions() {
        SettingsActivity settings = open();
        settings.findViewById(R.id.btn_settings_smart_tv_guide).performClick();
        assertEquals(CastSmartTVGuideActivity.class.getName(), next().getComponent().getClassName());
        settings.findViewById(R.id.btn_settings_windows_guide).performClick();
        assertEquals(CastWindowsGuideActivity.class.getName(), next().getComponent().getClassName());
        settings.findViewById(R.id.btn_settings_more_features).performClick();
        // This row opens no screen; it only shows the coming_soon toast.
        assertEquals(app.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.btn_settings_subscriptions).performClick();
        // The subscriptions row opens the Play Store subscriptions page as a view intent.
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", store.getDataString());
    }

    @Test
    public void premiumOpensQuarterlyOnlyWhenRemoteFlagSet() {
        SettingsActivity settings = open();
        settings.findViewById(R.id.btn_settings_premium).performClick();
        // By default premium opens the yearly billing screen. Setting rc_show_quarterly_billing,
        // the pref StartActivity copies from remote config, switches it to the quarterly one.
        assertEquals("nikhil.widi.InAppBillingActivity.InAppBillingYearlyActivity", next().getComponent().getClassName());
        PrefsHelper.putBooleanPref(app, "rc_show_quarterly_billing", true);
        settings.findViewById(R.id.btn_settings_premium).performClick();
        assertEquals("nikhil.widi.InAppBillingActivity.InAppBillingQuarterlyActivity", next().getComponent().getClassName());
    }
}
