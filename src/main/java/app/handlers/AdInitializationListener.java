package app.handlers;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Mobile Ads initialization listener that does nothing on completion.
 */
public final class AdInitializationListener implements OnInitializationCompleteListener {

    /**
     * Completion is ignored; nothing is started from this listener.
     */
    @Override
    public void onInitializationComplete() {
    }
}
