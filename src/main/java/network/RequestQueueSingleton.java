package network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Volley;
import com.android.volley.toolbox.ImageRequest;

/**
 * One request queue for the app, made on first use from the application context.
 */
public final class RequestQueueSingleton {
    private static RequestQueueSingleton instance;

    public final Context context;
    private RequestQueue requestQueue;

    private RequestQueueSingleton(Context context) {
        this.context = context;
    }

    public static synchronized RequestQueueSingleton getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A new application context (a new process in tests) gets a new queue.
        if (instance == null || instance.context != appContext) {
            instance = new RequestQueueSingleton(appContext);
        }
        return instance;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    public void addToRequestQueue(ImageRequest request) {
        getRequestQueue().add(request);
    }
}
