/*
 * Inflates the yearly billing layout and resolves each of its views by id once, in the private
 * constructor, so callers can get them only through inflate. The root must be a ScrollView, or the
 * cast in inflate throws ClassCastException. Fields are grouped by option one and option two. Each
 * option has top and bottom containers, price and old-price views, and an Alt copy of both. There
 * are also the countdown view, the close button, the option buttons and the FAQ and feedback
 * lists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import nikhil.widi.R;

/**
 * View binding of layout yearly_billing (the yearly billing screen).
 */
public final class YearlyBillingBinding {
    public final ScrollView rootView;
    /**
     * Top and bottom containers for each of the two options.
     */
    public final LinearLayout optionOneTop, optionOneBottom, optionTwoTop, optionTwoBottom;
    public final TextView optionOnePrice, optionOneOldPrice, optionTwoPrice, optionTwoOldPrice;
    /**
     * A second set of price texts with their own ids, separate from the views above.
     */
    public final TextView optionOnePriceAlt, optionOneOldPriceAlt, optionTwoPriceAlt, optionTwoOldPriceAlt;
    public final CountdownView countdownView;
    /**
     * Close button and option button frames; the 2 variants are separate views with their own ids.
     */
    public final FrameLayout flIapCloseBtn, flLifetimeBtn, flYearlyBtn, flLifetimeBtn2, flYearlyBtn2;
    public final CardView cvGoPremiumNowBtn;
    public final RecyclerView rvFaq, rvFeedback;

    private YearlyBillingBinding(ScrollView root) {
        rootView = root;
        optionOneTop = root.findViewById(R.id.option_one_top);
        optionOneBottom = root.findViewById(R.id.option_one_bottom);
        optionTwoTop = root.findViewById(R.id.option_two_top);
        optionTwoBottom = root.findViewById(R.id.option_two_bottom);
        optionOnePrice = root.findViewById(R.id.option_one_price);
        optionOneOldPrice = root.findViewById(R.id.option_one_old_price);
        optionTwoPrice = root.findViewById(R.id.option_two_price);
        optionTwoOldPrice = root.findViewById(R.id.option_two_old_price);
        optionOnePriceAlt = root.findViewById(R.id.option_one_price_alt);
        optionOneOldPriceAlt = root.findViewById(R.id.option_one_old_price_alt);
        optionTwoPriceAlt = root.findViewById(R.id.option_two_price_alt);
        optionTwoOldPriceAlt = root.findViewById(R.id.option_two_old_price_alt);
        countdownView = root.findViewById(R.id.countdown_view);
        flIapCloseBtn = root.findViewById(R.id.fl_iap_close_btn);
        flLifetimeBtn = root.findViewById(R.id.fl_lifetime_btn);
        flYearlyBtn = root.findViewById(R.id.fl_yearly_btn);
        flLifetimeBtn2 = root.findViewById(R.id.fl_lifetime_btn_2);
        flYearlyBtn2 = root.findViewById(R.id.fl_yearly_btn_2);
        cvGoPremiumNowBtn = root.findViewById(R.id.cv_go_premium_now_btn);
        rvFaq = root.findViewById(R.id.rv_faq);
        rvFeedback = root.findViewById(R.id.rv_feedback);
    }

    public static YearlyBillingBinding inflate(LayoutInflater inflater) {
        // A null parent inflates the layout detached, so the ScrollView's layout params apply only
        // once the caller attaches getRoot().
        return new YearlyBillingBinding((ScrollView) inflater.inflate(R.layout.yearly_billing, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
