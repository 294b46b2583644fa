// Stand-in for Firebase Analytics' log-event task: writes the event to Logcat (tag FA).
package r6;

import android.os.Bundle;
import android.util.Log;

public class z1_2 implements Runnable {
    public final String name;
    public final Bundle params;

    public z1_2(l2_2 core, String origin, String name, Bundle params, boolean b) {
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Log.i("FA", "Logging event: " + name + " " + params);
    }
}
