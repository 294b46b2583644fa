// Stand-in for Play Core in-app update (AppUpdateInfo): availability a, install status b, and the store intent when an update exists.
package j8;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class a_2 {
    public final int a;
    public final int b;
    private final Context context;

    public a_2(Context context, int availability, int installStatus) {
        this.context = context;
        this.a = availability;
        this.b = installStatus;
    }

    public PendingIntent a(c_2 options) {
        if (a != 2) return null;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
