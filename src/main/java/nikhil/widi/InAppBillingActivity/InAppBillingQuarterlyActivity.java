/*
 * Shows a premium purchase screen. onCreate inflates the layout, checks that each expected view
 * exists, builds the binding and hides the close button when the widget_billing extra is set. It
 * then starts loading FAQ and feedback items, wires the purchase buttons and opens a Play Billing
 * connection. The loaders report back through onFaqsLoaded and onFeedbackLoaded, which fill the
 * two RecyclerViews, and purchase results arrive in onPurchasesUpdated. A purchased or
 * already-owned item leads to onSubscribed, which stores the premium flag, enables the widget
 * component and restarts the app. While the screen is resumed, a countdown broadcast receiver is
 * registered, and a finished countdown posts a UiTask to the UI thread.
 */
package nikhil.widi.InAppBillingActivity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.FaqAdapter;
import adapters.FeedbackAdapter;

import base.UiTask;

import callbacks.FaqListener;
import callbacks.FeedbackListener;

import cn.iwgang.countdownview.CountdownView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.ActivityBinding;

import faq.FaqLoader;

import feedback.FeedbackLoader;

import includes.IncludeIapTableBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.listeners.MiscHelper;

import listeners.BillingStateListener;
import listeners.CloseClickListener;
import listeners.GoPremiumClickListener;
import listeners.LifetimeClickListener;
import listeners.SecondLifetimeClickListener;
import listeners.SecondYearlyClickListener;
import listeners.YearlyClickListener;

import models.FaqItem;
import models.FeedbackItem;

import nikhil.widi.HelperClass.CountDownTimerService;
import nikhil.widi.HelperClass.ScreencastWidget;
import nikhil.widi.R;

import rating.GridSpacingItemDecoration;
import rating.PrefsHelper;

/**
 * Acts as the callback for the FAQ and feedback loaders and as the purchase listener, so all three
 * kinds of results arrive in this class.
 */
public class InAppBillingQuarterlyActivity extends AppCompatActivity
        implements FaqListener, FeedbackListener, PurchasesUpdatedListener {

    public ActivityBinding binding;
    /**
     * Both names refer to this same instance and are passed wherever a Context or listener
     * argument is expected, for example to the loaders and to the BillingClient constructor.
     */
    public final InAppBillingQuarterlyActivity self = this, selfAlias = this;

    public static final int DEFAULT_INDEX = 0;

    public BillingClient billingClient;

    public SkuDetails firstSkuDetails, secondSkuDetails, thirdSkuDetails, fourthSkuDetails;

    public String firstText, secondText, thirdText, fourthText;
    public Integer state = 1;
    /**
     * Set once in onCreate from the widget_billing intent extra, which is false when absent; while
     * it is true the close button is gone and onBackPressed does nothing, so neither of them
     * leaves the screen.
     */
    public Boolean widget_billing;

    /**
     * There is one final instance, so the object registered in onResume is the same one
     * unregistered in onPause and onStop.
     */
    public final CountdownFinishedReceiver countdownReceiver = new CountdownFinishedReceiver();

    /**
     * Finishes the given screen and plays the slide transition only while the is_app_launched
     * preference is false; calling overridePendingTransition right after finish makes it apply to
     * the closing transition.
     */
    public static void finishWithAnimation(InAppBillingQuarterlyActivity activity) {
        activity.finish();
        if (!PrefsHelper.getBooleanPref(activity.self, "is_app_launched")) {
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Looks up a view of the layout and fails like a generated view binding when it is missing.
     */
    private static View findRequiredView(View root, int id) {
        View view = root.findViewById(id);
        // A missing ID throws at once with the resource name in the message, rather than failing
        // later at a cast or at first use.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is inflated without a parent and attached only by setContentView below; it must
        // be a RelativeLayout, because the binding constructor casts it.
        View root = getLayoutInflater().inflate(R.layout.activity_in_app_billing_quarterly, null, false);
        CountdownView cdvTimer = (CountdownView) findRequiredView(root, R.id.cdv_timer);
        CardView cvGoPremiumNowBtn = (CardView) findRequiredView(root, R.id.cv_go_premium_now_btn);
        // Lookups whose result is dropped only assert that the view exists in the layout; the
        // views kept in locals are the ones handed to the binding.
        findRequiredView(root, R.id.cv_lifetime_btn);
        findRequiredView(root, R.id.cv_lifetime_btn_2);
        findRequiredView(root, R.id.cv_promo_banner);
        findRequiredView(root, R.id.cv_yearly_btn);
        findRequiredView(root, R.id.cv_yearly_btn_2);
        FrameLayout flIapCloseBtn = (FrameLayout) findRequiredView(root, R.id.fl_iap_close_btn);
        FrameLayout flLifetimeBtn = (FrameLayout) findRequiredView(root, R.id.fl_lifetime_btn);
        FrameLayout flLifetimeBtn2 = (FrameLayout) findRequiredView(root, R.id.fl_lifetime_btn_2);
        FrameLayout flYearlyBtn = (FrameLayout) findRequiredView(root, R.id.fl_yearly_btn);
        FrameLayout flYearlyBtn2 = (FrameLayout) findRequiredView(root, R.id.fl_yearly_btn_2);
        IncludeIapTableBinding.bind(findRequiredView(root, R.id.include_iap_table));
        findRequiredView(root, R.id.iv_header);
        findRequiredView(root, R.id.iv_infinity);
        findRequiredView(root, R.id.iv_infinity_2);
        LinearLayout llCdvTimer = (LinearLayout) findRequiredView(root, R.id.ll_cdv_timer);
        LinearLayout llDiscountPercentageLifetime = (LinearLayout) findRequiredView(root, R.id.ll_discount_percentage_lifetime);
        LinearLayout llDiscountPercentageLifetime2 = (LinearLayout) findRequiredView(root, R.id.ll_discount_percentage_lifetime_2);
        LinearLayout llDiscountPercentageYearly = (LinearLayout) findRequiredView(root, R.id.ll_discount_percentage_yearly);
        LinearLayout llDiscountPercentageYearly2 = (LinearLayout) findRequiredView(root, R.id.ll_discount_percentage_yearly_2);
        findRequiredView(root, R.id.ll_lifetime_btn_footer);
        findRequiredView(root, R.id.ll_lifetime_btn_footer_2);
        findRequiredView(root, R.id.ll_lifetime_btn_header);
        findRequiredView(root, R.id.ll_lifetime_btn_header_2);
        findRequiredView(root, R.id.ll_purchase_btn);
        findRequiredView(root, R.id.ll_purchase_btn_2);
        findRequiredView(root, R.id.ll_yearly_btn_footer);
        findRequiredView(root, R.id.ll_yearly_btn_footer_2);
        findRequiredView(root, R.id.ll_yearly_btn_header);
        findRequiredView(root, R.id.ll_yearly_btn_header_2);
        RelativeLayout rlLifetimeBtn = (RelativeLayout) findRequiredView(root, R.id.rl_lifetime_btn);
        RelativeLayout rlLifetimeBtn2 = (RelativeLayout) findRequiredView(root, R.id.rl_lifetime_btn_2);
        RelativeLayout rlYearlyBtn = (RelativeLayout) findRequiredView(root, R.id.rl_yearly_btn);
        RelativeLayout rlYearlyBtn2 = (RelativeLayout) findRequiredView(root, R.id.rl_yearly_btn_2);
        RecyclerView rvFaq = (RecyclerView) findRequiredView(root, R.id.rv_faq);
        RecyclerView rvFeedback = (RecyclerView) findRequiredView(root, R.id.rv_feedback);
        findRequiredView(root, R.id.tv_12);
        findRequiredView(root, R.id.tv_12_2);
        findRequiredView(root, R.id.tv_faq_title);
        findRequiredView(root, R.id.tv_header_1);
        findRequiredView(root, R.id.tv_header_2);
        findRequiredView(root, R.id.tv_lifetime);
        findRequiredView(root, R.id.tv_lifetime_2);
        TextView tvLifetimePrice1 = (TextView) findRequiredView(root, R.id.tv_lifetime_price_1);
        TextView tvLifetimePrice12 = (TextView) findRequiredView(root, R.id.tv_lifetime_price_1_2);
        TextView tvLifetimePrice2 = (TextView) findRequiredView(root, R.id.tv_lifetime_price_2);
        TextView tvLifetimePrice22 = (TextView) findRequiredView(root, R.id.tv_lifetime_price_2_2);
        findRequiredView(root, R.id.tv_months);
        findRequiredView(root, R.id.tv_months_2);
        findRequiredView(root, R.id.tv_pricing_info);
        findRequiredView(root, R.id.tv_unlock_title);
        findRequiredView(root, R.id.tv_words_title);
        TextView tvYearlyPrice1 = (TextView) findRequiredView(root, R.id.tv_yearly_price_1);
        TextView tvYearlyPrice12 = (TextView) findRequiredView(root, R.id.tv_yearly_price_1_2);
        TextView tvYearlyPrice2 = (TextView) findRequiredView(root, R.id.tv_yearly_price_2);
        TextView tvYearlyPrice22 = (TextView) findRequiredView(root, R.id.tv_yearly_price_2_2);
        // The argument order must match the ActivityBinding constructor's parameters, since
        // several arguments share a type and a swap would not be caught at compile time.
        binding = new ActivityBinding((RelativeLayout) root, cdvTimer, cvGoPremiumNowBtn, flIapCloseBtn,
                flLifetimeBtn, flLifetimeBtn2, flYearlyBtn, flYearlyBtn2,
                llCdvTimer, llDiscountPercentageLifetime, llDiscountPercentageLifetime2, llDiscountPercentageYearly,
                llDiscountPercentageYearly2, rlLifetimeBtn, rlLifetimeBtn2, rlYearlyBtn,
                rlYearlyBtn2, rvFaq, rvFeedback, tvLifetimePrice1, tvLifetimePrice12,
                tvLifetimePrice2, tvLifetimePrice22, tvYearlyPrice1, tvYearlyPrice12, tvYearlyPrice2,
                tvYearlyPrice22);
        setContentView(root);

        {// Go fullscreen when the status bar is not taller than 24dp (no notch)
            // getIdentifier returns 0 when the platform has no such dimen, which leaves height at
            // 0 and so always takes the fullscreen branch.
            int resourceId = self.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = 0;
            if (resourceId > 0) {
                height = self.getResources().getDimensionPixelSize(resourceId);
            }
            // This is 24dp converted to pixels, with densityDpi/160 as the density scale: at 480
            // dpi it gives 24 * 3.0 = 72 px, so a status bar of 72 px or less gets the fullscreen
            // flag.
            int default_height = (int) Math.round(24 * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));

            if (!(height > default_height)) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }

        widget_billing = getIntent().getBooleanExtra("widget_billing", false);
        if(widget_billing) {
            binding.flIapCloseBtn.setVisibility(View.GONE);
        }
        FirebaseAnalytics.getInstance(this);

        ArrayList<FaqItem> faq_list = new ArrayList<>();
        // The loader gets this activity as its FaqListener, and the items come back through
        // onFaqsLoaded; the feedback loader below works the same way through onFeedbackLoaded.
        new FaqLoader(self, this, faq_list).load();

        ArrayList<FeedbackItem> feedback_list = new ArrayList<>();
        new FeedbackLoader(self, this, feedback_list).load();

        // The click listeners are set before billingClient exists, but the client is created later
        // in this same method, so it is in place before any click can be handled on the UI thread.
        binding.flIapCloseBtn.setOnClickListener(new CloseClickListener(this, 0));
        binding.flLifetimeBtn.setOnClickListener(new LifetimeClickListener(this, 0));
        binding.flYearlyBtn.setOnClickListener(new YearlyClickListener(this, 0));
        binding.flLifetimeBtn2.setOnClickListener(new SecondLifetimeClickListener(this, 0));
        binding.flYearlyBtn2.setOnClickListener(new SecondYearlyClickListener(this, 0));
        binding.cvGoPremiumNowBtn.setOnClickListener(new GoPremiumClickListener(this, 0));

        billingClient = new BillingClient(true, self, selfAlias);
        // Connection state is reported to a BillingStateListener that holds this activity.
        billingClient.startConnection(new BillingStateListener(this));
    }

    @Override
    public final void onFaqsLoaded(ArrayList<FaqItem> faqs){

        FaqAdapter adapter = new FaqAdapter(self, faqs);

        // Uses a vertical list for the FAQs; setHasFixedSize lets the RecyclerView skip
        // re-measuring itself when adapter contents change.
        binding.rvFaq.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        binding.rvFaq.setHasFixedSize(true);

        DisplayMetrics metrics = new DisplayMetrics();
        self.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Computes the physical diagonal in inches, since each pixel count divided by its dpi
        // gives inches (int over float yields float). For 720x1280 at 320 dpi that is 2.25 and
        // 4.0, a diagonal of about 4.59, so the spacing of 15 applies; 1080x1920 at 440 dpi gives
        // about 5.01 and a spacing of 25.
        double screenDiagonal = Math.sqrt(Math.pow(metrics.widthPixels/metrics.xdpi, 2) + Math.pow(metrics.heightPixels/metrics.ydpi, 2));
        if(screenDiagonal < 5.0)
            binding.rvFaq.addItemDecoration(new GridSpacingItemDecoration(15, RecyclerView.VERTICAL));
        else
            binding.rvFaq.addItemDecoration(new GridSpacingItemDecoration(25, RecyclerView.VERTICAL));

        binding.rvFaq.setAdapter(adapter);
    }

    @Override
    public final void onFeedbackLoaded(ArrayList<FeedbackItem> feedbacks){

        FeedbackAdapter adapter = new FeedbackAdapter(self, feedbacks);

        // Same setup as onFaqsLoaded but horizontal, so the spacing decoration below is built with
        // the HORIZONTAL orientation to match the layout manager.
        binding.rvFeedback.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        binding.rvFeedback.setHasFixedSize(true);

        DisplayMetrics metrics = new DisplayMetrics();
        self.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        double screenDiagonal = Math.sqrt(Math.pow(metrics.widthPixels/metrics.xdpi, 2) + Math.pow(metrics.heightPixels/metrics.ydpi, 2));
        if(screenDiagonal < 5.0)
            binding.rvFeedback.addItemDecoration(new GridSpacingItemDecoration(15, RecyclerView.HORIZONTAL));
        else
            binding.rvFeedback.addItemDecoration(new GridSpacingItemDecoration(25, RecyclerView.HORIZONTAL));

        binding.rvFeedback.setAdapter(adapter);
    }

    @Override
    public final void onBackPressed() {
        // When opened with widget_billing, the back press is ignored entirely: super is not
        // called, so the activity stays open.
        if(!widget_billing){
            super.onBackPressed();
            // The slide transition is applied after super.onBackPressed finishes the activity, and
            // only while is_app_launched is false, the same rule finishWithAnimation uses.
            if(!PrefsHelper.getBooleanPref(self, "is_app_launched")) {
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
    }

    @Override
    public final void onDestroy(){

        // Stopping the timer service before super.onDestroy ends the countdown together with this
        // screen; stopService returns false without error if the service is not running.
        Intent intent = new Intent(self, CountDownTimerService.class);
        stopService(intent);

        super.onDestroy();
    }

    @Override
    public final void onPause(){
        super.onPause();
        // This pairs with the registration in onResume, so the receiver is active only while the
        // screen is in the foreground.
        unregisterReceiver(countdownReceiver);
    }

    @Override
    public final void onResume(){
        super.onResume();
        IntentFilter filter = new IntentFilter("com.example.backgroundtimercount");
        registerReceiver(countdownReceiver, filter);
    }

    @Override
    public final void onStop() {

        try {
            // By this point onPause has normally already unregistered the receiver, and
            // unregistering one that is not registered throws IllegalArgumentException; the catch
            // logs it so that super.onStop still runs.
            unregisterReceiver(countdownReceiver);
        }
        catch(Exception e){
            Log.d("InAppBillingActivityB", "Exception: "+ e);
        }

        super.onStop();
    }

    /**
     * Receives the countdown-finished broadcast of the timer.
     */
    public class CountdownFinishedReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // A missing extra counts as false, so only an explicit true posts the UiTask;
            // runOnUiThread runs it at once when already on the main thread and queues it
            // otherwise.
            Boolean finished = intent.getBooleanExtra("countdown_finished", false);
            if (finished) {
                runOnUiThread(new UiTask(2, InAppBillingQuarterlyActivity.this));
            }
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();
        // If the code is OK but the list is null, the call matches none of the later branches
        // except the last one, so it only logs "Other Error Invoked".
        if (responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                // Pending purchases and other states are skipped; each purchased item triggers
                // onSubscribed and is then acknowledged if it has not been yet, with MiscHelper
                // receiving the acknowledgement response.
                if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
                    onSubscribed();
                }
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams.Builder builder = new AcknowledgePurchaseParams.Builder();
                        // The acknowledgement request names the purchase by its token, which is
                        // written straight into the builder's field.
                        builder.purchaseToken = purchase.getPurchaseToken();
                        AcknowledgePurchaseParams acknowledgeRequest = builder.build();
                        billingClient.acknowledgePurchase(acknowledgeRequest, new MiscHelper());
                    }
                }
            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d("InAppBilling", "USER_CANCELED Invoked");
        } else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned item is treated as an active subscription, granting premium even
            // though no purchase list is processed.
            onSubscribed();
        } else {
            Log.d("InAppBilling", "Other Error Invoked");
        }
    }

    /**
     * The premium flag is stored before the restart, so it is already saved when the launcher
     * activity starts.
     */
    public final void onSubscribed() {
        // Marks premium as active
        PrefsHelper.putBooleanPref(self, "is_premium_active", Boolean.TRUE);
        Toast.makeText(self, getString(R.string.you_are_subscribed), Toast.LENGTH_SHORT).show();

        {
            ComponentName componentName = new ComponentName(this.getApplicationContext(), ScreencastWidget.class);
            PackageManager packageManager = this.getApplicationContext().getPackageManager();
            // Enables the ScreencastWidget component at runtime; DONT_KILL_APP keeps the process
            // alive so that the restart below still runs.
            packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
        Intent restartApp = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        // requireNonNull throws NullPointerException when the package has no launcher activity.
        // CLEAR_TOP together with NEW_TASK starts the launcher activity in its task, and
        // finishAffinity then finishes this activity and the ones below it in the task that share
        // its affinity.
        Objects.requireNonNull(restartApp).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        restartApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(restartApp);
        finishAffinity();
    }
}
