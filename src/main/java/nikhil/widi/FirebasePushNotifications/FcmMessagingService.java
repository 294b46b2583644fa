/*
 * Shows a system notification for each incoming push message that carries a data payload. The
 * title, text and image address are read from the data map, and a tap on the notification opens
 * MainActivityClass. The builder is filled in here but not posted here: it is handed to
 * NotificationImageListener along with a Volley image request. The notification is posted only
 * when that request succeeds or fails. A new registration token is only written to the log.
 */
package nikhil.widi.FirebasePushNotifications;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.android.volley.toolbox.ImageRequest;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import handlers.ImageErrorListener;

import network.NotificationImageListener;
import network.RequestQueueSingleton;

import nikhil.widi.MainActivityClass;
import nikhil.widi.R;

public class FcmMessagingService extends FirebaseMessagingService {

    @SuppressLint("UnspecifiedImmutableFlag")
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        /* Only handle messages that carry a data payload */
        if (remoteMessage.getData().size() > DEFAULT_VALUE) {

            // Keys missing from the data map yield null, so the notification can end up with an
            // empty title or text, and the request can get a null image address.
            String title = (String) remoteMessage.getData().getOrDefault("title", null);
            String text = (String) remoteMessage.getData().getOrDefault("message", null);
            String url = (String) remoteMessage.getData().getOrDefault("img_url", null);

            /* Open app when we click on the notification */
            Intent intent = new Intent(this, MainActivityClass.class);

            /* Clear any activities above the target one */
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // FLAG_IMMUTABLE exists only from API 23, so older devices fall back to FLAG_ONE_SHOT.
            // Request code 0 with the same intent means each message reuses one matching
            // PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? PendingIntent.FLAG_ONE_SHOT : PendingIntent.FLAG_IMMUTABLE);

            /* Default notification sound */
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            /* From Android 8 a notification without a channel is not shown */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose ID already exists leaves the existing channel in place,
                // so running this on every message does not pile up channels.
                getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                        CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
            // CHANNEL_ID must be the same here and in the channel creation above, or Android 8+
            // drops the notification.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
            builder.setContentTitle(title);
            builder.setContentText(text);
            builder.setContentIntent(pendingIntent);
            builder.setSound(soundUri);
            builder.setSmallIcon(R.drawable.ic_notification);
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification);
            builder.setLargeIcon(bmp);

            /* Load the notification image; on failure the error listener posts it without the image */
            NotificationImageListener imageListener = new NotificationImageListener(this, builder);
            // RGB_565 stores 2 bytes per pixel and no alpha, which halves the memory of the
            // default ARGB_8888. The same listener backs both the success and the error path.
            ImageRequest imageRequest = new ImageRequest(url, imageListener, Bitmap.Config.RGB_565, new ImageErrorListener(imageListener));
            // The request runs asynchronously, so this method returns before the image arrives.
            RequestQueueSingleton.getInstance(this).addToRequestQueue(imageRequest);

        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        Log.d("FCM_TOKEN", token + "");
    }

    /**
     * Threshold for the data map's size: a message whose data map is empty is ignored.
     */
    public static final int DEFAULT_VALUE = 0;
    public static final String CHANNEL_ID = "push";
}
