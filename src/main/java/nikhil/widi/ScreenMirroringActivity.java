/*
 * Hub screen that inflates its layout and attaches one click handler each to the close, guide,
 * smart TV and other-devices buttons. Each handler gets this activity and a kind number, and the
 * behaviour lives in those handlers.
 */
package nikhil.widi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.CloseScreenMirroringListener;
import app.handlers.ScreenMirroringClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.PlanSelectClickListener;

public class ScreenMirroringActivity extends AppCompatActivity {

    /**
     * Another reference to this same instance, exposed as a field.
     */
    public final ScreenMirroringActivity activityHost = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_mirroring);

        findViewById(R.id.btn_mirroring_close).setOnClickListener(new CloseScreenMirroringListener(this));
        findViewById(R.id.btn_mirroring_guide).setOnClickListener(new ScreenMirroringClickListener(this, 0));
        findViewById(R.id.btn_mirroring_smart_tv).setOnClickListener(new NavigationClickListener(this, 1));
        findViewById(R.id.btn_mirroring_other_devices).setOnClickListener(new PlanSelectClickListener(this, 1));
    }
}
