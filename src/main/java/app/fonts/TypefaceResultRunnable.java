/*
 * Delivers a loaded typeface to the adapter's font-load callback when a handler runs it, and skips
 * delivery if that callback is null; a listener that isn't a TypefaceHelper.CallbackAdapter makes
 * the cast in run throw.
 */
package app.fonts;

import android.graphics.Typeface;

import callbacks.FontRequestListener;
import resources.ResourcesHelper;
import typeface.TypefaceHelper;

public final class TypefaceResultRunnable implements Runnable {
    public final FontRequestListener callback;
    public final Typeface typeface;

    public TypefaceResultRunnable(FontRequestListener callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        ResourcesHelper.FontLoadCallback fontCallback = ((TypefaceHelper.CallbackAdapter) callback).fontCallback;
        if (fontCallback != null) {
            fontCallback.onTypefaceReady(typeface);
        }
    }
}
