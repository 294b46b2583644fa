package app.handlers;

import android.content.IntentSender;
import android.text.format.DateUtils;

import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import nikhil.widi.MainActivityClass;
import nikhil.widi.SplashActivity;
import rating.PrefsHelper;

/**
 * Callback shared by two hosts: as an OnSuccessListener it starts the update flow for a
 * {@link MainActivityClass}, at most once per day; as a PurchasesResponseListener it stores
 * whether any purchase is active and continues the splash launch.
 */
public final class UpdateAndPremiumHandler implements OnSuccessListener, PurchasesResponseListener {

    public final Object target;

    public UpdateAndPremiumHandler(Object target) {
        this.target = target;
    }

    /** Starts the update flow when an update is available. */
    @Override
    public void onSuccess(Object result) {
        final MainActivityClass activity = (MainActivityClass) target;
        final AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;

        // This proceeds only when the availability is 2 and a(AppUpdateOptions.defaultOptions()) is
        // non-null. Otherwise nothing is started and no date is stored.
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.a(AppUpdateOptions.defaultOptions()) != null) {
            if (PrefsHelper.getBooleanPref(activity.context, "is_update_showed")) {
                String oldDate = PrefsHelper.getStringPref(activity.context, "update_showed_date");
                String currentDate = MainActivityClass.getCurrentDate();

                DateFormat format = new SimpleDateFormat("dd/M/yyyy hh:mm:ss", Locale.getDefault());
                Date d1 = null;
                Date d2 = null;

                // diff stays 0 if either date fails to parse, so the check below returns and the
                // flow is skipped for this call.
                long diff = 0;
                try {
                    d1 = format.parse(oldDate);
                    d2 = format.parse(currentDate);

                    // time diff in ms
                    diff = d2.getTime() - d1.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Example: dates 23 hours apart give 82800000 ms, which is below DAY_IN_MILLIS
                // (86400000). The method returns and the stored date is left unchanged.
                if (!(diff >= DateUtils.DAY_IN_MILLIS)) {
                    return;
                }

                try {
                    activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
                // This listener is registered after the flow start even when it threw.
                activity.appUpdateManager.registerListener(activity.updateListener);
            } else {
                try {
                    activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }

                activity.appUpdateManager.registerListener(activity.updateListener);
                // This records that the first prompt was shown, so later calls go through the
                // daily check.
                PrefsHelper.putBooleanPref(activity.context, "is_update_showed", true);
            }

            // Both branches reach this line, so the one-day window is measured from the last
            // prompt.
            PrefsHelper.putStringPref(activity.context, "update_showed_date", MainActivityClass.getCurrentDate());
        }
    }

    /** Sets the premium-active preference from the active purchase list. */
    @Override
    public void onQueryPurchasesResponse(List list) {
        // target must be a BillingSetupListener here; its activity holds the flag and the
        // context.
        final BillingSetupListener holder = (BillingSetupListener) target;

        if (!list.isEmpty()) {
            // premiumChecked guards only the non-empty case. An empty list stores false and
            // continues every time it is delivered.
            if (!holder.activity.premiumChecked) {
                PrefsHelper.putBooleanPref(holder.activity.context, "is_premium_active", true);
                SplashActivity.continueLaunch(holder.activity);
                holder.activity.premiumChecked = Boolean.TRUE;
            }
            return;
        }

        PrefsHelper.putBooleanPref(holder.activity.context, "is_premium_active", false);
        SplashActivity.continueLaunch(holder.activity);
    }
}
