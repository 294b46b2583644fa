package handlers;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import network.NotificationImageListener;
import nikhil.widi.FirebasePushNotifications.FcmMessagingService;

/**
 * A failed or missing notification image is logged, and the notification is posted without it.
 */
public final class ImageErrorListener implements Response.ErrorListener {
    public final FcmMessagingService service;
    public final NotificationCompat.Builder builder;

    public ImageErrorListener(FcmMessagingService service, NotificationCompat.Builder builder) {
        this.service = service;
        this.builder = builder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ImageErrorListener", "Notification image failed: " + error);
        builder.setAutoCancel(true);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NotificationImageListener.NOTIFICATION_ID, builder.build());
    }
}
