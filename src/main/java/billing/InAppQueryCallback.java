package billing;

import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import app.handlers.BillingSetupListener;
import nikhil.widi.SplashActivity;
import rating.PrefsHelper;

/**
 * Receives the splash's owned "inapp" purchases: a non-empty list marks premium active once and
 * continues the launch; an empty list changes nothing.
 */
public final class InAppQueryCallback implements PurchasesResponseListener {

    public final BillingSetupListener listener;

    public InAppQueryCallback(BillingSetupListener listener) {
        this.listener = listener;
    }

    @Override
    public void onQueryPurchasesResponse(List list) {
        SplashActivity activity = listener.activity;
        if (!list.isEmpty() && !activity.premiumChecked) {
            PrefsHelper.putBooleanPref(activity.context, "is_premium_active", true);
            activity.premiumChecked = Boolean.TRUE;
            SplashActivity.continueLaunch(activity);
        }
    }
}
