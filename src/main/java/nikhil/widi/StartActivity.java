package nikhil.widi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.listeners.WeeklyPricingCallback;
import rating.PrefsHelper;

/**
 * Launcher: fetches the remote config, lets WeeklyPricingCallback store the rc_ flags, then opens
 * the native-ad splash or the plain splash and finishes.
 */
public class StartActivity extends AppCompatActivity {

    public FirebaseRemoteConfig remoteConfig;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // The route is decided only after the callback has stored the flags.
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            new WeeklyPricingCallback(this).onComplete(task);
            openSplash();
        });
    }

    public void openSplash() {
        boolean nativeSplash = PrefsHelper.getBooleanPref(context, "rc_show_native_splash");
        startActivity(new Intent(context, nativeSplash ? SplashActivityB.class : SplashActivity.class));
        finish();
    }
}
