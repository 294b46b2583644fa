/*
 * Guide screen that inflates its layout and attaches two click handlers, one on the close button
 * and one on the exit button, each given this activity. What either button does is decided inside
 * those handler classes.
 */
package nikhil.widi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.CastSmartTVGuideCloseListener;
import app.handlers.CastSmartTVGuideExitListener;

public class CastSmartTVGuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_smart_tv_guide);

        findViewById(R.id.btn_smart_tv_guide_close).setOnClickListener(new CastSmartTVGuideCloseListener(this));
        findViewById(R.id.btn_smart_tv_guide_exit).setOnClickListener(new CastSmartTVGuideExitListener(this));
    }
}
