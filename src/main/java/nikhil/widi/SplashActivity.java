package nikhil.widi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;

import app.handlers.AppLaunchRouter;
import app.handlers.BillingSetupListener;

/**
 * Splash screen that checks owned subscriptions and in-app purchases, stores is_premium_active and
 * continues to the intro or the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    public BillingClient billingClient;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Boolean premiumChecked = false;
    public Context context;

    public static void continueLaunch(SplashActivity activity) {
        MyApplication application = (MyApplication) activity.getApplication();
        application.launch(new AppLaunchRouter(new SplashState(activity)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_splash);

        // Purchases are only read here, so updates from a purchase flow are ignored.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases()
                .setListener((billingResult, purchases) -> { }).build();
        billingClient.startConnection(new BillingSetupListener(this));
    }
}
