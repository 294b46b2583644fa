/*
 * Handles a tap on a popular-site card. The item's category id picks one fixed home-page address,
 * which is saved as a string preference under "web_view_url", and then the hosting activity's
 * loadWebViewUrl is called. Nothing is passed to that call directly; the address goes only into
 * the preference.
 */
package app.popular;

import android.view.View;

import rating.PrefsHelper;

import model.PopularItem;

import nikhil.widi.WebCastActivity.WebCastActivity;

public final class SiteLinkClickListener implements View.OnClickListener {
    public final PopularAdapter adapter;
    public final PopularItem item;

    public SiteLinkClickListener(PopularAdapter adapter, PopularItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // These are the same ids "1" to "12" that PopularAdapter colors; any other id writes
        // nothing, so the preference keeps the address stored before.
        switch (item.categoryId) {
            case "1":
                PrefsHelper.putStringPref(adapter.context, "web_view_url",
                        "https://www.facebook.com");
                break;
            case "2":
                PrefsHelper.putStringPref(adapter.context, "web_view_url",
                        "https://twitter.com");
                break;
            case "3":
                PrefsHelper.putStringPref(adapter.context, "web_view_url",
                        "https://edition.cnn.com");
                break;
            case "4":
                PrefsHelper.putStringPref(adapter.context, "web_view_url",
                        "https://www.tiktok.com");
                break;
            case "5":
                PrefsHelper.putStringPref(adapter.context, "web_view_url",
                        "https://www.instagram.com");
                break;
            case "6":
                PrefsHelper.putStringPref(adapter.context, "web_view_url",
                        "https://livestream.com");
                break;
            case "7":
                PrefsHelper.putStringPref(adapter.context, "web_view_url",
                        "https://www.buzzvideos.com");
                break;
            case "8":
                PrefsHelper.putStringPref(adapter.context, "web_view_url",
                        "https://www.imdb.com");
                break;
            case "9":
                PrefsHelper.putStringPref(adapter.context, "web_view_url",
                        "https://www.espn.com");
                break;
            case "10":
                PrefsHelper.putStringPref(adapter.context, "web_view_url",
                        "https://www.google.com");
                break;
            case "11":
                PrefsHelper.putStringPref(adapter.context, "web_view_url",
                        "https://www.twitch.tv");
                break;
            case "12":
                PrefsHelper.putStringPref(adapter.context, "web_view_url",
                        "https://www.dailymotion.com");
                break;
        }

        ((WebCastActivity) adapter.context).loadWebViewUrl();
    }
}
