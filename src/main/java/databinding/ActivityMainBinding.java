/*
 * Inflates the main screen layout and resolves its buttons, native ad area and restart bar once by
 * id. The loading area gets its own LoadingLayoutBinding, built from the loading_layout view. That
 * view must exist in activity_main, or the nested binding throws NullPointerException when it
 * calls findViewById on null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import nikhil.widi.R;

/**
 * Binding for layout/activity_main.
 */
public final class ActivityMainBinding {

    public final View rootView;
    public final CardView nativeAdCard;
    public final View nativeAdSpace;
    public final LoadingLayoutBinding loadingLayout;
    public final Button btnScreenMirroring;
    public final Button btnWebCast;
    public final Button btnYoutube;
    public final Button btnSettings;
    public final View restartBar;
    public final Button btnRestart;

    private ActivityMainBinding(View rootView) {
        this.rootView = rootView;
        nativeAdCard = rootView.findViewById(R.id.native_ad_card);
        nativeAdSpace = rootView.findViewById(R.id.native_ad_space);
        loadingLayout = LoadingLayoutBinding.bind(rootView.findViewById(R.id.loading_layout));
        btnScreenMirroring = rootView.findViewById(R.id.btn_screen_mirroring);
        btnWebCast = rootView.findViewById(R.id.btn_web_cast);
        btnYoutube = rootView.findViewById(R.id.btn_youtube);
        btnSettings = rootView.findViewById(R.id.btn_settings);
        restartBar = rootView.findViewById(R.id.restart_bar);
        btnRestart = rootView.findViewById(R.id.btn_restart);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // A null parent inflates the layout detached, so the caller must attach getRoot() itself.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
