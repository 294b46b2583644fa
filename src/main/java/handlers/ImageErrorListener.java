package handlers;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import network.NotificationImageListener;

/**
 * A failed or missing notification image is logged, and the notification is posted without it.
 */
public final class ImageErrorListener implements Response.ErrorListener {
    public final NotificationImageListener imageListener;

    public ImageErrorListener(NotificationImageListener imageListener) {
        this.imageListener = imageListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ImageErrorListener", "Notification image failed: " + error);
        imageListener.post();
    }
}
