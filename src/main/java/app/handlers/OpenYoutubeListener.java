package app.handlers;

import android.content.Intent;
import android.view.View;

import nikhil.widi.MainActivityClass;
import nikhil.widi.WebViewActivity;
import rating.PrefsHelper;

/**
 * {@link View.OnClickListener} opening the youtube web page from the main
 * screen: stores the youtube URL in the preferences and launches {@link WebViewActivity}.
 */
public final class OpenYoutubeListener implements View.OnClickListener {

    public final MainActivityClass activity;

    public OpenYoutubeListener(MainActivityClass activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivityClass mainActivity = activity;
        // The URL is passed through the web_view_url preference rather than the Intent, so it is
        // written before startActivity.
        PrefsHelper.putStringPref(mainActivity.context, "web_view_url", "https://www.youtube.com/");
        mainActivity.startActivity(new Intent(mainActivity, WebViewActivity.class));
    }
}
