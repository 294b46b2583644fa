package resources;

import android.graphics.Typeface;

public final class ResourcesHelper {

    /**
     * Told once per font request: the loaded typeface, or the failure code.
     */
    public abstract static class FontLoadCallback {
        public abstract void onTypefaceReady(Typeface typeface);

        public abstract void onTypefaceFailed(int reason);
    }
}
