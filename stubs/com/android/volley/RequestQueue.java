// Stand-in for Volley (RequestQueue): fetches each image request on its worker thread and answers on the main looper.
package com.android.volley;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.toolbox.ImageRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Single daemon thread with no cache; Volley runs a cache thread and four network threads.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "RequestQueue");
        thread.setDaemon(true);
        return thread;
    });

    public <T> ImageRequest add(ImageRequest request) {
        worker.execute(() -> {
            try {
                Bitmap bitmap = request.fetch();
                main.post(() -> request.deliverResponse(bitmap));
            } catch (Exception e) {
                main.post(() -> request.deliverError(new VolleyError(e)));
            }
        });
        return request;
    }
}
