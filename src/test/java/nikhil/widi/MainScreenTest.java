/*
 * Exercises the main screen: its buttons and the recorded download date, native ad placement, and
 * the in-app update offer with its restart bar. start() builds MainActivityClass and idles the
 * main looper so that startup work finishes. setUp resets the shared AppUpdateManager from
 * AppUpdateManagerFactory to a fresh AppUpdateInfo, zero started flows, no listeners and not
 * completed. The update test then sets its info and counts how often a flow starts.
 */
package nikhil.widi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.handlers.NativeAdLoadedListener;
import rating.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    Application app = RuntimeEnvironment.getApplication();
    AppUpdateManager updates = AppUpdateManagerFactory.create(app);

    @Before
    public void setUp() {
        // The store version check's fetch never runs here (no outside network in tests).
        ShadowPausedAsyncTask.overrideExecutor(r -> { });
        updates.info = new AppUpdateInfo(app, 1, 0);
        updates.flowsStarted = 0;
        updates.listeners.clear();
        updates.completed = false;
    }

    public static MainActivityClass start() {
        MainActivityClass main = Robolectric.buildActivity(MainActivityClass.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void buttonsOpenTheirScreensAndDownloadDateIsRecordedOnce() {
        MainActivityClass main = start();
        // A value other than "false" shows that the first start stored a download date.
        assertNotEquals("false", PrefsHelper.getStringPref(main, "app_download_date"));
        Button[] buttons = {main.binding.btnScreenMirroring, main.binding.btnWebCast, main.binding.btnYoutube,
                main.binding.btnSettings};
        Class<?>[] screens = {ScreenMirroringActivity.class, nikhil.widi.WebCastActivity.WebCastActivity.class,
                WebViewActivity.class, SettingsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            // Each click must start the matching screen, in the same order as the two arrays.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The YouTube button stores its page address in prefs before opening WebViewActivity.
        assertEquals("https://www.youtube.com/", PrefsHelper.getStringPref(main, "web_view_url"));
        PrefsHelper.putStringPref(main, "app_download_date", "01/1/2020 10:00:00");
        // A later start with a date already stored must keep that date, so the date is written
        // only once.
        start();
        assertEquals("01/1/2020 10:00:00", PrefsHelper.getStringPref(main, "app_download_date"));
    }

    @Test
    public void noFillHidesTheAdAndALoadedAdFillsThePlaceholder() {
        MainActivityClass main = start();
        // By default no ad is delivered, so both the card and its spacer are hidden.
        assertEquals(View.GONE, main.binding.nativeAdCard.getVisibility());
        assertEquals(View.GONE, main.binding.nativeAdSpace.getVisibility());
        // The ad is built with a null body. Its body view must be hidden while the headline and
        // call to action are filled in.
        new NativeAdLoadedListener(main).onNativeAdLoaded(new NativeAd("Cast faster", null, "Install"));
        FrameLayout holder = main.findViewById(R.id.fl_adplaceholder);
        // The placeholder must hold exactly one ad view after the load.
        assertEquals(1, holder.getChildCount());
        NativeAdView ad = (NativeAdView) holder.getChildAt(0);
        assertEquals("Cast faster", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals("Install", ((TextView) ad.getCallToActionView()).getText().toString());
        assertEquals(View.GONE, ad.getBodyView().getVisibility());
        assertEquals(View.GONE, main.binding.loadingLayout.loadingView.getVisibility());
        assertEquals(View.VISIBLE, main.binding.nativeAdCard.getVisibility());
    }

    @Test
    public void updateIsOfferedAtMostOnceADayAndTheRestartBarCompletesIt() {
        // With this info the first start launches one update flow and registers the activity's
        // install listener with the manager.
        updates.info = new AppUpdateInfo(app, 2, 0);
        MainActivityClass main = start();
        assertEquals(1, updates.flowsStarted);
        assertTrue(updates.listeners.contains(main.updateListener));
        // A second start on the same day starts no further flow, because the date of the last
        // offer is stored.
        start();
        assertEquals(1, updates.flowsStarted);
        // The stored offer date is moved two days back, in the format the activity writes. The
        // next start then offers the update again.
        long twoDaysAgo = System.currentTimeMillis() - 2 * DateUtils.DAY_IN_MILLIS;
        PrefsHelper.putStringPref(main, "update_showed_date",
                new SimpleDateFormat("dd/M/yyyy hh:mm:ss", Locale.getDefault()).format(new Date(twoDaysAgo)));
        start();
        assertEquals(2, updates.flowsStarted);

        assertEquals(View.GONE, main.binding.restartBar.getVisibility());
        // Delivering this install state to the listener shows the restart bar and leaves
        // is_update_showed false.
        main.updateListener.onStateUpdate(new InstallState(11));
        assertEquals(View.VISIBLE, main.binding.restartBar.getVisibility());
        assertFalse(PrefsHelper.getBooleanPref(main, "is_update_showed"));
        // The restart button asks the manager to complete the update.
        main.binding.btnRestart.performClick();
        assertTrue(updates.completed);

        // A download finished while away shows the bar on resume.
        updates.info = new AppUpdateInfo(app, 1, 11);
        assertEquals(View.VISIBLE, start().binding.restartBar.getVisibility());
    }
}
