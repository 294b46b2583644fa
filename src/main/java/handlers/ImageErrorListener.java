package handlers;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed notification image fetch is only logged; no notification is posted.
 */
public final class ImageErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ImageErrorListener", "Notification image failed: " + error);
    }
}
