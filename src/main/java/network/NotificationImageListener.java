package network;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.android.volley.Response;

import nikhil.widi.FirebasePushNotifications.FcmMessagingService;

/**
 * Posts the push notification once its image has been fetched, with the image as large icon.
 */
public final class NotificationImageListener implements Response.Listener<Bitmap> {
    public static final int NOTIFICATION_ID = 0;

    public final FcmMessagingService service;
    public final NotificationCompat.Builder builder;

    public NotificationImageListener(FcmMessagingService service, NotificationCompat.Builder builder) {
        this.service = service;
        this.builder = builder;
    }

    @Override
    public void onResponse(Bitmap response) {
        builder.setLargeIcon(response);
        post();
    }

    /** Posts the notification as the builder holds it; ImageErrorListener calls this when there is no image. */
    public void post() {
        builder.setAutoCancel(true);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
