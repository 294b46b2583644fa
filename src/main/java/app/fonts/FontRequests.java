package app.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

import app.taskexec.MainThreadExecutor;
import typeface.TypefaceHelper;
import util.ValueConsumer;

/**
 * Starts font loads. Requests for a key whose load is still running join that load's list instead
 * of loading again.
 */
public final class FontRequests {
    /** Code given to listeners when the load ended without a result. */
    public static final int FAIL_LOAD_ERROR = -3;

    public static final Object lock = new Object();
    public static final HashMap<String, ArrayList<ValueConsumer<FontResult>>> pendingRequests = new HashMap<>();

    public static final class FontResult {
        public final Typeface typeface;
        public final int resultCode;

        public FontResult(Typeface typeface, int resultCode) {
            this.typeface = typeface;
            this.resultCode = resultCode;
        }
    }

    /**
     * Loads the asset font on a worker; the callback hears the outcome on callbackHandler.
     */
    public static void requestFont(Context context, String fontAssetName, TypefaceHelper.CallbackAdapter callback,
                                   Handler callbackHandler) {
        final FontResultDispatcher dispatcher = new FontResultDispatcher(callback, callbackHandler);
        ValueConsumer<FontResult> pending = new ValueConsumer<FontResult>() {
            @Override
            public void accept(FontResult result) {
                dispatcher.dispatchResult(result != null ? result : new FontResult(null, FAIL_LOAD_ERROR));
            }
        };
        synchronized (lock) {
            ArrayList<ValueConsumer<FontResult>> list = pendingRequests.get(fontAssetName);
            if (list != null) {
                list.add(pending);
                return;
            }
            list = new ArrayList<>();
            list.add(pending);
            pendingRequests.put(fontAssetName, list);
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        MainThreadExecutor.executor.execute(new CallableResultTask<FontResult>(mainHandler,
                new FontCallable(context, fontAssetName), new PendingCallbackConsumer(fontAssetName)));
    }
}
