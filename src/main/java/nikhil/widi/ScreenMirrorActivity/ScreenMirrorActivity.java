/*
 * Shows mirroring instructions that depend on the is_smart_tv_page preference, and opens the
 * system cast settings screen when the start button is tapped.
 */
package nikhil.widi.ScreenMirrorActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import nikhil.widi.R;
import rating.PrefsHelper;

public class ScreenMirrorActivity extends AppCompatActivity {

    /**
     * Settings intent action that the start button launches.
     */
    public static final String CAST_SETTINGS = "android.settings.CAST_SETTINGS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_mirror);

        TextView instructions = findViewById(R.id.tv_mirror_instructions);
        instructions.setText(PrefsHelper.getBooleanPref(this, "is_smart_tv_page")
                ? R.string.mirror_smart_tv_instructions : R.string.mirror_other_device_instructions);

        findViewById(R.id.btn_mirror_start).setOnClickListener(v -> {
            try {
                // A device with no activity for this action throws ActivityNotFoundException; the
                // catch turns that into a short toast instead of a crash.
                startActivity(new Intent(CAST_SETTINGS));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.mirror_cast_settings_missing, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
