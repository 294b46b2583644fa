/*
 * Holds direct references to the quarterly billing screen's views, so code can reach them without
 * repeated lookups. The constructor only stores what it is given and looks nothing up itself. A
 * view passed as null stays null and fails only when UiTask or other code first touches it. Views
 * come in pairs: UiTask writes the current price to both the 1 and 12 views, and the old price to
 * both the 2 and 22 views.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

/**
 * View binding of layout activity_in_app_billing_quarterly; InAppBillingQuarterlyActivity looks the
 * views up and passes them in.
 */
public final class ActivityBinding {
    public final RelativeLayout rootView;
    /**
     * Timer that UiTask's kind 1 feeds the stored countdown_time and that kind 2 hides through
     * llCdvTimer.
     */
    public final CountdownView cdvTimer;
    public final CardView cvGoPremiumNowBtn;
    public final FrameLayout flIapCloseBtn, flLifetimeBtn, flLifetimeBtn2, flYearlyBtn, flYearlyBtn2;
    /**
     * The timer row and the four discount badges, all of which UiTask's kind 2 hides.
     */
    public final LinearLayout llCdvTimer, llDiscountPercentageLifetime, llDiscountPercentageLifetime2,
            llDiscountPercentageYearly, llDiscountPercentageYearly2;
    public final RelativeLayout rlLifetimeBtn, rlLifetimeBtn2, rlYearlyBtn, rlYearlyBtn2;
    public final RecyclerView rvFaq, rvFeedback;
    /**
     * The 1 and 12 views show the current price. The 2 and 22 views show the struck-through old
     * price, or are hidden once the countdown ends.
     */
    public final TextView tvLifetimePrice1, tvLifetimePrice12, tvLifetimePrice2, tvLifetimePrice22;
    public final TextView tvYearlyPrice1, tvYearlyPrice12, tvYearlyPrice2, tvYearlyPrice22;

    /**
     * Argument order matches field order. Swapping two arguments of the same type still compiles
     * but wires the wrong view.
     */
    public ActivityBinding(RelativeLayout rootView, CountdownView cdvTimer, CardView cvGoPremiumNowBtn,
                           FrameLayout flIapCloseBtn, FrameLayout flLifetimeBtn, FrameLayout flLifetimeBtn2,
                           FrameLayout flYearlyBtn, FrameLayout flYearlyBtn2, LinearLayout llCdvTimer,
                           LinearLayout llDiscountPercentageLifetime, LinearLayout llDiscountPercentageLifetime2,
                           LinearLayout llDiscountPercentageYearly, LinearLayout llDiscountPercentageYearly2,
                           RelativeLayout rlLifetimeBtn, RelativeLayout rlLifetimeBtn2, RelativeLayout rlYearlyBtn,
                           RelativeLayout rlYearlyBtn2, RecyclerView rvFaq, RecyclerView rvFeedback,
                           TextView tvLifetimePrice1, TextView tvLifetimePrice12, TextView tvLifetimePrice2,
                           TextView tvLifetimePrice22, TextView tvYearlyPrice1, TextView tvYearlyPrice12,
                           TextView tvYearlyPrice2, TextView tvYearlyPrice22) {
        this.rootView = rootView;
        this.cdvTimer = cdvTimer;
        this.cvGoPremiumNowBtn = cvGoPremiumNowBtn;
        this.flIapCloseBtn = flIapCloseBtn;
        this.flLifetimeBtn = flLifetimeBtn;
        this.flLifetimeBtn2 = flLifetimeBtn2;
        this.flYearlyBtn = flYearlyBtn;
        this.flYearlyBtn2 = flYearlyBtn2;
        this.llCdvTimer = llCdvTimer;
        this.llDiscountPercentageLifetime = llDiscountPercentageLifetime;
        this.llDiscountPercentageLifetime2 = llDiscountPercentageLifetime2;
        this.llDiscountPercentageYearly = llDiscountPercentageYearly;
        this.llDiscountPercentageYearly2 = llDiscountPercentageYearly2;
        this.rlLifetimeBtn = rlLifetimeBtn;
        this.rlLifetimeBtn2 = rlLifetimeBtn2;
        this.rlYearlyBtn = rlYearlyBtn;
        this.rlYearlyBtn2 = rlYearlyBtn2;
        this.rvFaq = rvFaq;
        this.rvFeedback = rvFeedback;
        this.tvLifetimePrice1 = tvLifetimePrice1;
        this.tvLifetimePrice12 = tvLifetimePrice12;
        this.tvLifetimePrice2 = tvLifetimePrice2;
        this.tvLifetimePrice22 = tvLifetimePrice22;
        this.tvYearlyPrice1 = tvYearlyPrice1;
        this.tvYearlyPrice12 = tvYearlyPrice12;
        this.tvYearlyPrice2 = tvYearlyPrice2;
        this.tvYearlyPrice22 = tvYearlyPrice22;
    }

    /**
     * Root view to hand to setContentView.
     */
    public View getRoot() {
        return rootView;
    }
}
