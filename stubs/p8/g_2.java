// Stand-in for Play Core's logger: writes tagged messages to Logcat (tag PlayCore).
package p8;

import android.util.Log;

import java.util.Locale;

public class g_2 {
    public final String a;

    public g_2(String tag) {
        this.a = tag;
    }

    public void a(String fmt, Object... args) {
        Log.i("PlayCore", b(a, fmt, args));
    }

    public static String b(String tag, String fmt, Object[] args) {
        return tag + " : " + String.format(Locale.US, fmt, args);
    }
}
