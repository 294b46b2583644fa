// Stand-in for Play Core in-app review (review request): completes the request with a ReviewInfo that opens the store page.
package o8;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewInfo;

public class g_2 implements Runnable {
    public final i_2 client;
    public final TaskCompletionSource source;
    public final TaskCompletionSource result;

    public g_2(i_2 client, TaskCompletionSource source, TaskCompletionSource result) {
        this.client = client;
        this.source = source;
        this.result = result;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + client.b));
        PendingIntent pendingIntent = PendingIntent.getActivity(client.context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        result.setResult(new ReviewInfo(pendingIntent, false));
    }
}
