/*
 * Guide screen that inflates its layout and wires its close button to the shared
 * DispatchClickListener; kind 0 selects which action that listener performs for this activity.
 */
package nikhil.widi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.DispatchClickListener;

public class CastWindowsGuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_windows_guide);

        findViewById(R.id.btn_windows_guide_close).setOnClickListener(new DispatchClickListener(this, 0));
    }
}
