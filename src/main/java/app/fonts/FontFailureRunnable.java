/*
 * Reports a failed font request by passing the stored result code to the adapter's font-load
 * callback once a handler runs it, and does nothing when that callback is null.
 */
package app.fonts;

import callbacks.FontRequestListener;
import resources.ResourcesHelper;
import typeface.TypefaceHelper;

/**
 * Runnable to dispatch an error to the {@link FontRequestListener}.
 */
public final class FontFailureRunnable implements Runnable {

    public final FontRequestListener callback;
    public final int resultCode;

    public FontFailureRunnable(FontRequestListener callback, int resultCode) {
        this.callback = callback;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        // The listener must be a TypefaceHelper.CallbackAdapter, or this cast throws
        // ClassCastException.
        ResourcesHelper.FontLoadCallback fontCallback = ((TypefaceHelper.CallbackAdapter) callback).fontCallback;
        if (fontCallback != null) {
            fontCallback.onTypefaceFailed(resultCode);
        }
    }
}
