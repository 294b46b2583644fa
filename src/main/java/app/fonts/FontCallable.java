package app.fonts;

import android.content.Context;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * Loads a typeface from the app's assets. A missing or unreadable font gives
 * {@link #FAIL_FONT_NOT_FOUND} instead of a typeface.
 */
public final class FontCallable implements Callable<FontRequests.FontResult> {
    public static final int FAIL_FONT_NOT_FOUND = 1;

    public final Context context;
    public final String fontAssetName;

    public FontCallable(Context context, String fontAssetName) {
        this.context = context;
        this.fontAssetName = fontAssetName;
    }

    @Override
    public FontRequests.FontResult call() {
        try {
            // Opening the asset first tells a missing font apart from one Typeface cannot read.
            InputStream in = context.getAssets().open(fontAssetName);
            in.close();
            return new FontRequests.FontResult(Typeface.createFromAsset(context.getAssets(), fontAssetName), 0);
        } catch (IOException | RuntimeException e) {
            return new FontRequests.FontResult(null, FAIL_FONT_NOT_FOUND);
        }
    }
}
