/*
 * Checks the launch sequence one job at a time: routing from the start activity on remote flags,
 * premium status from owned purchases during the splash, the intro button, and the native-ad
 * splash countdown and ad clicks. Each test builds one activity with Robolectric and advances the
 * main looper by a chosen amount of simulated time. It then reads the next started activity and
 * the stored boolean prefs. The @Before hook resets BillingClient and clears the remote config
 * values, both static and shared, so purchases and flags from one test do not leak into the next.
 */
package nikhil.widi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.handlers.NativeAdPlaceholderListener;
import app.handlers.SplashSkipCallback;
import app.listeners.WeeklyPricingCallback;
import nikhil.widi.IntroActivity.IntroActivity;
import rating.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetStandIns() {
        BillingClient.reset();
        FirebaseRemoteConfig.getInstance().values.clear();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Returns the class name of the oldest started activity not yet read, or null when there is
     * none. Each call consumes one entry, so repeated calls step through the queue.
     */
    private String next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private boolean pref(String key) {
        return PrefsHelper.getBooleanPref(app, key);
    }

    @Test
    public void startRoutesByRemoteFlagAndKeepsFlagsOnFailedFetch() {
        // With no remote flags set, StartActivity routes to the plain SplashActivity and finishes
        // itself.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // idle(0) runs only tasks that are already due, so work posted without a delay completes
        // without advancing the clock.
        idle(0);
        assertEquals(SplashActivity.class.getName(), next());
        assertTrue(start.isFinishing());

        Map<String, Boolean> values = FirebaseRemoteConfig.getInstance().values;
        values.put("show_native_splash", true);
        values.put("show_quarterly_billing", true);
        // A new StartActivity sees the flags put in the values map. It then picks SplashActivityB
        // and copies both flags into prefs under the "rc_" prefix.
        Robolectric.buildActivity(StartActivity.class).setup();
        idle(0);
        assertEquals(SplashActivityB.class.getName(), next());
        assertTrue(pref("rc_show_native_splash") && pref("rc_show_quarterly_billing"));

        values.clear();
        // A failed fetch is handed straight to the callback while the values map is empty. It must
        // leave the stored prefs true rather than overwrite them with false.
        new WeeklyPricingCallback(start).onComplete(Tasks.forException(new Exception("offline")));
        assertTrue(pref("rc_show_native_splash") && pref("rc_show_quarterly_billing"));
    }

    @Test
    public void unpaidStoreClearsPremiumAndOpensIntro() {
        PrefsHelper.putBooleanPref(app, "is_premium_active", true);
        // No purchase was added, so within one simulated second the query answer clears the
        // premium flag stored just above.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1000);
        assertFalse(pref("is_premium_active"));
        assertEquals(IntroActivity.class.getName(), next());
        assertTrue(splash.isFinishing());
        // A second null read shows that the splash started exactly one screen.
        assertNull(next());
    }

    @Test
    public void ownedPurchaseMarksPremium() {
        // Owned purchases are added for both product types, so premium is set whichever answer is
        // read last.
        BillingClient.addOwnedPurchase("subs", new Purchase("weekly", "s1", Purchase.PurchaseState.PURCHASED, true));
        BillingClient.addOwnedPurchase("inapp", new Purchase("lifetime", "i1", Purchase.PurchaseState.PURCHASED, true));
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(1000);
        assertTrue(pref("is_premium_active"));
        assertEquals(IntroActivity.class.getName(), next());
        assertNull(next());

        // Only an in-app purchase: the empty "subs" answer stores false, the "inapp" one a second later true.
        BillingClient.reset();
        BillingClient.addOwnedPurchase("inapp", new Purchase("lifetime", "i2", Purchase.PurchaseState.PURCHASED, true));
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(0);
        assertFalse(pref("is_premium_active"));
        idle(1000);
        assertTrue(pref("is_premium_active"));
    }

    @Test
    public void introButtonStoresLaunchedAndOpensMain() throws Exception {
        // On fresh prefs launch() ends on the intro screen, so its button can be clicked directly
        // on the returned activity.
        Activity intro = LaunchApp.launch();
        intro.findViewById(R.id.btn_intro_start).performClick();
        assertTrue(pref("is_app_launched"));
        assertEquals(MainActivityClass.class.getName(), next());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void nativeSplashCountdownOpensMain() throws Exception {
        SplashActivityB splash = Robolectric.buildActivity(SplashActivityB.class).setup().get();
        // Nine simulated seconds must not be enough: nothing may start before the countdown ends.
        idle(9000);
        assertNull(next());
        idle(1000);
        String main = null;
        // The main screen is awaited in real time. The loop sleeps in 50 ms steps and idles the
        // looper on each round, for at most about five seconds (100 × 50 ms), until an activity
        // has started.
        for (int i = 0; i < 100 && main == null; i++) {
            Thread.sleep(50);
            idle(0);
            main = next();
        }
        assertEquals(MainActivityClass.class.getName(), main);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loadedAdFillsPlaceholderAndItsClickOpensMain() throws Exception {
        SplashActivityB splash = Robolectric.buildActivity(SplashActivityB.class).setup().get();
        idle(0);
        // The listener is called directly with a built ad, which fills the placeholder without any
        // ad request.
        new NativeAdPlaceholderListener(splash).onNativeAdLoaded(new NativeAd("Cast to TV", "Mirror your phone", "Install"));
        FrameLayout holder = splash.findViewById(R.id.fl_adplaceholder);
        assertEquals(View.VISIBLE, holder.getVisibility());
        assertEquals("Cast to TV", ((TextView) holder.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Install", ((TextView) holder.findViewById(R.id.ad_call_to_action)).getText().toString());

        // An ad click skips straight to the main screen.
        new SplashSkipCallback(splash).onAdClicked();
        assertEquals(MainActivityClass.class.getName(), next());
        // The test runs past the countdown, waits in real time and idles once more. This shows the
        // countdown no longer opens the main screen a second time after the click.
        idle(10000);
        Thread.sleep(2500);
        idle(0);
        assertNull(next());
    }
}
