/*
 * Robolectric tests of the yearly, quarterly and weekly purchase screens, using a BillingClient
 * whose products, approval flag and purchases the test sets. While the discount runs, each screen
 * shows discount prices over struck regular prices and a 15-minute countdown, and starts
 * CountDownTimerService. With "discount_ends" stored, or after the countdown ends, it shows only
 * regular prices. With no products, the prices stay empty and no timer starts. buy checks a
 * declined purchase, then an approved one and the restart that follows.
 */
package nikhil.widi.InAppBillingActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import nikhil.widi.HelperClass.CountDownTimerService;
import nikhil.widi.HelperClass.ScreencastWidget;
import nikhil.widi.R;
import nikhil.widi.StartActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import rating.PrefsHelper;

/** The three billing screens on the store stand-in: prices, plan choice, purchase, discount end, no products. */
@RunWith(RobolectricTestRunner.class)
public class BillingScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test. Products live in static client state, so it resets that state and
     * adds a regular and a discount product for the yearly, lifetime and weekly plans, each typed
     * as subs or inapp.
     */
    @Before
    public void store() {
        BillingClient.reset();
        BillingClient.addProduct("subs", "premium_yearly", "$20");
        BillingClient.addProduct("subs", "premium_yearly_discount", "$10");
        BillingClient.addProduct("inapp", "premium_lifetime", "$50");
        BillingClient.addProduct("inapp", "premium_lifetime_discount", "$25");
        BillingClient.addProduct("subs", "premium_weekly", "$3");
        BillingClient.addProduct("subs", "premium_weekly_discount", "$1");
    }

    /**
     * setup() takes the activity through create, start, resume and visible; idling then delivers
     * any posted product results before the test reads prices.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Builds a label as the test reads it: "hidden " in front when the view is not shown, and "
     * struck" after it when paint-flag bit 16 is set.
     */
    private static String text(Activity a, int id) {
        TextView view = a.findViewById(id);
        return (view.isShown() ? "" : "hidden ") + view.getText() + ((view.getPaintFlags() & 16) != 0 ? " struck" : "");
    }

    /**
     * Gives the resource id the background drawable was created from, so it can be compared with
     * the selected and unselected border drawables.
     */
    private static int border(Activity a, int id) {
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Takes the next started service and then clears the list, so each call answers only for
     * services started since the previous call.
     */
    private boolean timerStarted() {
        Intent service = shadowOf(app).getNextStartedService();
        shadowOf(app).clearStartedServices();
        return service != null && service.getComponent().getClassName().equals(CountDownTimerService.class.getName());
    }

    /** Clicks go premium with the store answering cancel, then approving; checks the restart. */
    private String buy(Activity a, int goId, BillingClient client) {
        // First click: the client is not yet approving purchases, so premium is not stored and the
        // screen stays open.
        a.findViewById(goId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        assertFalse(PrefsHelper.getBooleanPref(a, "is_premium_active"));
        // Second click with approval on: premium is stored, the subscribed toast shows, the widget
        // component is enabled, and StartActivity starts while this screen finishes.
        BillingClient.approvePurchases = true;
        a.findViewById(goId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrefsHelper.getBooleanPref(a, "is_premium_active"));
        assertEquals(a.getString(R.string.you_are_subscribed), ShadowToast.getTextOfLatestToast());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, ScreencastWidget.class)));
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Across both product types exactly one purchase must exist, and it must be acknowledged.
        // Its first sku is returned so callers can check which plan was bought.
        List<Purchase> owned = new ArrayList<>();
        client.queryPurchasesAsync("subs", owned::addAll);
        client.queryPurchasesAsync("inapp", owned::addAll);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, owned.size());
        assertTrue(owned.get(0).isAcknowledged());
        return owned.get(0).getSkus().get(0);
    }

    /**
     * A stored remainder of 1000 ms and 2 s of looper time let a new service finish the countdown
     * and store discount_ends while a screen is open.
     */
    private void finishCountdown() {
        PrefsHelper.putLongPref(app, "countdown_time", 1000L);
        Robolectric.buildService(CountDownTimerService.class).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void yearlyShowsDiscountPricesAndBuysSelectedPlan() {
        InAppBillingYearlyActivity a = open(InAppBillingYearlyActivity.class, null);
        // Option one is lifetime, $25 under a struck $50; option two is yearly, $10 under a struck
        // $20.
        assertEquals("$25", text(a, R.id.option_one_price));
        assertEquals("$50 struck", text(a, R.id.option_one_old_price));
        assertEquals("$10", text(a, R.id.option_two_price_alt));
        assertEquals("$20 struck", text(a, R.id.option_two_old_price_alt));
        // 900000 ms is shown as 00:15:00.
        assertEquals("00:15:00", text(a, R.id.countdown_view));
        assertTrue(timerStarted());
        assertEquals(3, a.binding.rvFaq.getAdapter().getItemCount());
        assertEquals(3, a.binding.rvFeedback.getAdapter().getItemCount());

        // fl_yearly_btn gives state 2 and moves the selected border to option two;
        // fl_lifetime_btn_2 goes back to state 1.
        a.findViewById(R.id.fl_yearly_btn).performClick();
        assertEquals(2, (int) a.state);
        assertEquals(R.drawable.background_selected_purchase_btn_border, border(a, R.id.option_two_bottom));
        assertEquals(R.drawable.background_unselected_purchase_btn_border, border(a, R.id.option_one_top));
        a.findViewById(R.id.fl_lifetime_btn_2).performClick();
        assertEquals(1, (int) a.state);
        assertEquals(R.drawable.background_selected_purchase_btn_border, border(a, R.id.option_one_top));
        a.findViewById(R.id.fl_yearly_btn_2).performClick();
        // The last choice before buying was yearly, so the discount yearly sku is bought.
        assertEquals("premium_yearly_discount", buy(a, R.id.cv_go_premium_now_btn, a.billingClient));
    }

    @Test
    public void yearlyDiscountEndCloseAndNoProducts() {
        // Storing discount_ends before opening gives regular prices and no old prices, and no
        // timer starts. With no plan clicked, the default plan buys the plain lifetime sku.
        PrefsHelper.putBooleanPref(app, "discount_ends", true);
        InAppBillingYearlyActivity a = open(InAppBillingYearlyActivity.class, null);
        assertEquals("$50", text(a, R.id.option_one_price_alt));
        assertEquals("$20", text(a, R.id.option_two_price));
        assertEquals(View.GONE, a.binding.optionTwoOldPrice.getVisibility());
        assertFalse(timerStarted());
        assertEquals("premium_lifetime", buy(a, R.id.cv_go_premium_now_btn, a.billingClient));

        PrefsHelper.putBooleanPref(app, "discount_ends", false);
        InAppBillingYearlyActivity b = open(InAppBillingYearlyActivity.class, null);
        assertTrue(timerStarted());
        // The countdown ends while b is open, and b switches to regular prices with the old prices
        // gone.
        finishCountdown();
        assertEquals("$20", text(b, R.id.option_two_price));
        assertEquals(View.GONE, b.binding.optionOneOldPrice.getVisibility());
        b.findViewById(R.id.fl_iap_close_btn).performClick();
        assertTrue(b.isFinishing());

        // With no products and the widget_billing extra, prices stay empty, no timer starts, the
        // close button is gone and pressing back does not finish the screen.
        BillingClient.reset();
        InAppBillingYearlyActivity c = open(InAppBillingYearlyActivity.class,
                new Intent(app, InAppBillingYearlyActivity.class).putExtra("widget_billing", true));
        assertEquals("", text(c, R.id.option_one_price));
        assertFalse(timerStarted());
        assertEquals(View.GONE, c.binding.flIapCloseBtn.getVisibility());
        c.onBackPressed();
        assertFalse(c.isFinishing());
    }

    @Test
    public void quarterlyShowsDiscountPricesAndBuysSelectedPlan() {
        InAppBillingQuarterlyActivity a = open(InAppBillingQuarterlyActivity.class, null);
        assertEquals("$10", text(a, R.id.tv_yearly_price_1));
        assertEquals("$20 struck", text(a, R.id.tv_yearly_price_2_2));
        assertEquals("$25", text(a, R.id.tv_lifetime_price_1_2));
        assertEquals("$50 struck", text(a, R.id.tv_lifetime_price_2));
        assertEquals("00:15:00", text(a, R.id.cdv_timer));
        assertTrue(timerStarted());
        assertEquals(3, a.binding.rvFaq.getAdapter().getItemCount());

        // Clicked in reverse order, button i gives state i+1 and puts the selected border on row i
        // only. For example, fl_lifetime_btn_2 (i = 2) gives state 3 and selects
        // rl_lifetime_btn_2.
        int[] buttons = {R.id.fl_lifetime_btn, R.id.fl_yearly_btn, R.id.fl_lifetime_btn_2, R.id.fl_yearly_btn_2};
        int[] rows = {R.id.rl_lifetime_btn, R.id.rl_yearly_btn, R.id.rl_lifetime_btn_2, R.id.rl_yearly_btn_2};
        for (int i = 3; i >= 0; i--) {
            a.findViewById(buttons[i]).performClick();
            assertEquals(i + 1, (int) a.state);
            for (int j = 0; j < 4; j++) {
                assertEquals(i == j ? R.drawable.background_selected_purchase_btn_border
                        : R.drawable.background_unselected_purchase_btn_border, border(a, rows[j]));
            }
        }
        a.findViewById(R.id.fl_yearly_btn_2).performClick();
        assertEquals("premium_yearly_discount", buy(a, R.id.cv_go_premium_now_btn, a.billingClient));
    }

    @Test
    public void quarterlyDiscountEndCloseAndNoProducts() {
        PrefsHelper.putBooleanPref(app, "discount_ends", true);
        InAppBillingQuarterlyActivity a = open(InAppBillingQuarterlyActivity.class, null);
        assertEquals("$20", text(a, R.id.tv_yearly_price_1_2));
        assertEquals("$50", text(a, R.id.tv_lifetime_price_1));
        // Once the discount is over, the quarterly screen hides its struck lifetime price and its
        // yearly discount badge.
        assertFalse(a.findViewById(R.id.tv_lifetime_price_2).isShown());
        assertFalse(a.findViewById(R.id.ll_discount_percentage_yearly).isShown());
        assertFalse(timerStarted());
        assertEquals("premium_lifetime", buy(a, R.id.cv_go_premium_now_btn, a.billingClient));

        PrefsHelper.putBooleanPref(app, "discount_ends", false);
        InAppBillingQuarterlyActivity b = open(InAppBillingQuarterlyActivity.class, null);
        assertTrue(timerStarted());
        finishCountdown();
        assertEquals("$20", text(b, R.id.tv_yearly_price_1));
        assertFalse(b.findViewById(R.id.tv_yearly_price_2).isShown());
        assertFalse(b.findViewById(R.id.ll_cdv_timer).isShown());
        b.findViewById(R.id.fl_iap_close_btn).performClick();
        assertTrue(b.isFinishing());

        BillingClient.reset();
        InAppBillingQuarterlyActivity c = open(InAppBillingQuarterlyActivity.class, null);
        assertEquals("", text(c, R.id.tv_yearly_price_1));
        assertFalse(timerStarted());
        assertFalse(c.isFinishing());
    }

    @Test
    public void weeklyShowsDiscountPriceAndBuysIt() {
        InAppBillingWeeklyActivity a = open(InAppBillingWeeklyActivity.class, null);
        assertEquals("$1", text(a, R.id.tv_weekly_price));
        assertEquals("$3 struck", text(a, R.id.tv_weekly_old_price));
        assertEquals("00:15:00", text(a, R.id.cdv_timer));
        assertTrue(timerStarted());
        assertEquals(3, a.binding.rvFeedback.getAdapter().getItemCount());
        assertEquals("premium_weekly_discount", buy(a, R.id.cv_go_premium_now_btn, a.billingClient));
    }

    @Test
    public void weeklyDiscountEndCloseAndNoProducts() {
        PrefsHelper.putBooleanPref(app, "discount_ends", true);
        InAppBillingWeeklyActivity a = open(InAppBillingWeeklyActivity.class, null);
        assertEquals("$3", text(a, R.id.tv_weekly_price));
        assertFalse(a.findViewById(R.id.tv_weekly_old_price).isShown());
        assertFalse(timerStarted());
        assertEquals("premium_weekly", buy(a, R.id.cv_go_premium_now_btn, a.billingClient));

        PrefsHelper.putBooleanPref(app, "discount_ends", false);
        InAppBillingWeeklyActivity b = open(InAppBillingWeeklyActivity.class, null);
        // On the weekly screen, the end of the countdown finishes the screen; it does not switch
        // to regular prices.
        finishCountdown();
        assertTrue(b.isFinishing());
        InAppBillingWeeklyActivity c = open(InAppBillingWeeklyActivity.class, null);
        c.findViewById(R.id.fl_iap_close_btn).performClick();
        assertTrue(c.isFinishing());

        BillingClient.reset();
        // Clears services started by earlier screens, so timerStarted reflects only what d starts.
        shadowOf(app).clearStartedServices();
        InAppBillingWeeklyActivity d = open(InAppBillingWeeklyActivity.class, null);
        assertEquals("", text(d, R.id.tv_weekly_price));
        assertFalse(timerStarted());
        assertFalse(d.isFinishing());
    }
}
