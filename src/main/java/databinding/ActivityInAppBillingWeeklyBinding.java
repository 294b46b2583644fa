/*
 * Inflates the weekly billing layout and looks up its views once, keeping them in final fields
 * that WeeklyPriceUpdater and WeeklyDiscountUpdater update. The cast in inflate requires the
 * layout's root to be a ScrollView; any other root throws ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import nikhil.widi.R;

/**
 * View binding of layout activity_in_app_billing_weekly.
 */
public final class ActivityInAppBillingWeeklyBinding {
    public final ScrollView rootView;
    public final FrameLayout flIapCloseBtn;
    public final CardView cvGoPremiumNowBtn;
    public final CountdownView cdvTimer;
    /**
     * Current price, plus the old price that is struck through while a discount runs.
     */
    public final TextView tvWeeklyPrice, tvWeeklyOldPrice;
    public final RecyclerView rvFaq, rvFeedback;

    private ActivityInAppBillingWeeklyBinding(ScrollView root) {
        rootView = root;
        flIapCloseBtn = root.findViewById(R.id.fl_iap_close_btn);
        cvGoPremiumNowBtn = root.findViewById(R.id.cv_go_premium_now_btn);
        cdvTimer = root.findViewById(R.id.cdv_timer);
        tvWeeklyPrice = root.findViewById(R.id.tv_weekly_price);
        tvWeeklyOldPrice = root.findViewById(R.id.tv_weekly_old_price);
        rvFaq = root.findViewById(R.id.rv_faq);
        rvFeedback = root.findViewById(R.id.rv_feedback);
    }

    public static ActivityInAppBillingWeeklyBinding inflate(LayoutInflater inflater) {
        // A null parent inflates the layout detached, so the root's layout params apply only once
        // the caller attaches getRoot().
        return new ActivityInAppBillingWeeklyBinding(
                (ScrollView) inflater.inflate(R.layout.activity_in_app_billing_weekly, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
