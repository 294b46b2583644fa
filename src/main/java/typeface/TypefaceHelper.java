package typeface;

import callbacks.FontRequestListener;
import resources.ResourcesHelper;

public final class TypefaceHelper {

    /**
     * Carries the caller's {@link ResourcesHelper.FontLoadCallback} through a font request; a null
     * fontCallback drops the result.
     */
    public static class CallbackAdapter implements FontRequestListener {
        public final ResourcesHelper.FontLoadCallback fontCallback;

        public CallbackAdapter(ResourcesHelper.FontLoadCallback fontCallback) {
            this.fontCallback = fontCallback;
        }
    }
}
