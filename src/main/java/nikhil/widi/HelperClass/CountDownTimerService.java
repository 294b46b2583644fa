/*
 * Counts down a time stored in preferences in one-second ticks. On each tick it writes the
 * remainder back, so a restarted service resumes from the last saved value. Each tick and the
 * finish are broadcast on a fixed action that InAppBillingWeeklyActivity listens for. On finish it
 * sets the "discount_ends" flag and stops itself.
 */
package nikhil.widi.HelperClass;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.annotation.Nullable;

import rating.PrefsHelper;

public class CountDownTimerService extends Service {

    /**
     * This action must match the IntentFilter registered in InAppBillingWeeklyActivity.onResume.
     * The one Intent is reused, so the final broadcast still carries the last "countdown" value
     * next to "countdown_finished".
     */
    public Intent timerIntent = new Intent("com.example.backgroundtimercount");
    public CountDownTimer timer;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only works when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        long millisUntilFinished = PrefsHelper.getLongPref(getApplicationContext(), "countdown_time");

        /* Count down the stored time, saving the remainder and broadcasting every tick and the finish */
        timer = new CountDownTimer(millisUntilFinished, 1000) {
            public void onTick(long millisUntilFinished) {
                PrefsHelper.putLongPref(getApplicationContext(), "countdown_time", millisUntilFinished);
                timerIntent.putExtra("countdown", millisUntilFinished);
                sendBroadcast(timerIntent);
            }

            public void onFinish() {
                PrefsHelper.putBooleanPref(getApplicationContext(), "discount_ends", true);
                timerIntent.putExtra("countdown_finished", true);
                sendBroadcast(timerIntent);
                stopSelf();
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks, so no broadcasts or preference writes happen after the
        // service is destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
