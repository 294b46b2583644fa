/*
 * Shows the intro layout once; its start button saves the launched flag, opens the main screen and
 * removes this screen.
 */
package nikhil.widi.IntroActivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import nikhil.widi.MainActivityClass;
import nikhil.widi.R;
import rating.PrefsHelper;

/**
 * First-launch screen: its button stores is_app_launched, so later launches skip it.
 */
public class IntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        findViewById(R.id.btn_intro_start).setOnClickListener(view -> {
            PrefsHelper.putBooleanPref(this, "is_app_launched", true);
            startActivity(new Intent(this, MainActivityClass.class));
            // Finishing here takes the intro off the back stack, so pressing back on the main
            // screen does not return to it.
            finish();
        });
    }
}
