/*
 * Wraps the loading area view passed to bind and finds its loading_view child once. The root must
 * not be null, because findViewById is called on it.
 */
package databinding;

import android.view.View;

import nikhil.widi.R;

/**
 * Binding for the main screen's ad loading area.
 */
public final class LoadingLayoutBinding {

    public final View rootView;
    public final View loadingView;

    private LoadingLayoutBinding(View rootView) {
        this.rootView = rootView;
        this.loadingView = rootView.findViewById(R.id.loading_view);
    }

    public static LoadingLayoutBinding bind(View rootView) {
        return new LoadingLayoutBinding(rootView);
    }

    public View getRoot() {
        return rootView;
    }
}
