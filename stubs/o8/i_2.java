// Stand-in for Play Core in-app review (review client): has a connection a only when the Play Store app is installed.
package o8;

import android.content.Context;
import android.content.pm.PackageManager;

public class i_2 {
    public static final p8.g_2 c = new p8.g_2("ReviewService");
    public final p8.n_2 a;
    public final String b;
    final Context context;

    public i_2(Context context) {
        this.context = context;
        this.b = context.getPackageName();
        p8.n_2 connection = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            connection = new p8.n_2(context);
        } catch (PackageManager.NameNotFoundException e) {
            // No Play Store: requests fail at once.
        }
        this.a = connection;
    }
}
