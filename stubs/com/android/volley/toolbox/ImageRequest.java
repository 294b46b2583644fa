// Stand-in for Volley (ImageRequest): downloads a URL with HttpURLConnection and decodes it into a Bitmap.
package com.android.volley.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageRequest {
    public final String url;
    private final Response.Listener<Bitmap> listener;
    private final Bitmap.Config config;
    private final Response.ErrorListener errorListener;

    public ImageRequest(String url, Response.Listener<Bitmap> listener, Bitmap.Config config, Response.ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.config = config;
        this.errorListener = errorListener;
    }

    // Runs on the queue's worker thread.
    public Bitmap fetch() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Ten-second timeouts and no retry; Volley's ImageRequest uses a one-second timeout with
        // two retries.
        connection.setConnectTimeout(10 * 1000);
        connection.setReadTimeout(10 * 1000);
        try (InputStream in = connection.getInputStream()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = config;
            // Decodes at full size; Volley scales to a maximum width and height.
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) throw new IOException("Not an image: " + url);
            return bitmap;
        } finally {
            connection.disconnect();
        }
    }

    public void deliverResponse(Bitmap bitmap) {
        listener.onResponse(bitmap);
    }

    public void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }
}
