/*
 * Sets up a browser screen with three parts: a WebView with JavaScript on, a three-column grid of
 * twelve popular sites, and six buttons. Each button is bound to a listener that receives this
 * activity and a small int. loadWebViewUrl reads the stored "web_view_url" preference. Unless the
 * value is the string "false", it loads the page, copies the URL into the address field and
 * reveals the clear button. It relies on onCreate having already set binding.
 */
package nikhil.widi.WebCastActivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import app.handlers.ScreenMirroringClickListener;
import app.handlers.SettingsClickListener;
import app.listeners.BillingRouteClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.PlanSelectClickListener;
import app.listeners.SubscriptionClickListener;
import app.popular.PopularAdapter;
import databinding.ActivityWebCastBinding;
import model.PopularItem;
import nikhil.widi.R;
import rating.PrefsHelper;

public class WebCastActivity extends AppCompatActivity {

    public final WebCastActivity activityHost = this;
    /**
     * Set in onCreate and null before then, so loadWebViewUrl and the listeners must not use it
     * earlier.
     */
    public ActivityWebCastBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebCastBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);

        // Three columns means the twelve items from popularItems fill exactly four rows.
        binding.popularList.setLayoutManager(new GridLayoutManager(this, 3));
        // Marks that content changes never change the list's own size, so RecyclerView can skip
        // measuring itself again.
        binding.popularList.setHasFixedSize(true);
        binding.popularList.setAdapter(new PopularAdapter(this, popularItems()));

        // What each button does lives only in its listener; the int passed with this activity is
        // stored by that listener. clearButton stays as the layout sets it until loadWebViewUrl
        // makes it visible.
        binding.clearButton.setOnClickListener(new ScreenMirroringClickListener(this, 1));
        binding.reloadButton.setOnClickListener(new SettingsClickListener(this, 1));
        binding.forwardButton.setOnClickListener(new SubscriptionClickListener(this, 2));
        binding.backButton.setOnClickListener(new NavigationClickListener(this, 2));
        binding.mirrorButton.setOnClickListener(new PlanSelectClickListener(this, 2));
        binding.castButton.setOnClickListener(new BillingRouteClickListener(this, 2));
    }

    /** The twelve popular sites; ids match SiteLinkClickListener's URLs. */
    public ArrayList<PopularItem> popularItems() {
        // Ids run "1" to "12" in display order. Labels come from string resources, and the third
        // argument is a resource-style name given as a plain string.
        ArrayList<PopularItem> items = new ArrayList<>();
        items.add(new PopularItem("1", getString(R.string.popular_facebook), "ic_popular_facebook"));
        items.add(new PopularItem("2", getString(R.string.popular_twitter), "ic_popular_twitter"));
        items.add(new PopularItem("3", getString(R.string.popular_cnn), "ic_popular_cnn"));
        items.add(new PopularItem("4", getString(R.string.popular_tiktok), "ic_popular_tiktok"));
        items.add(new PopularItem("5", getString(R.string.popular_instagram), "ic_popular_instagram"));
        items.add(new PopularItem("6", getString(R.string.popular_livestream), "ic_popular_livestream"));
        items.add(new PopularItem("7", getString(R.string.popular_buzzvideos), "ic_popular_buzzvideos"));
        items.add(new PopularItem("8", getString(R.string.popular_imdb), "ic_popular_imdb"));
        items.add(new PopularItem("9", getString(R.string.popular_espn), "ic_popular_espn"));
        items.add(new PopularItem("10", getString(R.string.popular_google), "ic_popular_google"));
        items.add(new PopularItem("11", getString(R.string.popular_twitch), "ic_popular_twitch"));
        items.add(new PopularItem("12", getString(R.string.popular_dailymotion), "ic_popular_dailymotion"));
        return items;
    }

    /** Loads the stored web_view_url, shows it in the address field and shows the clear button. */
    public void loadWebViewUrl() {
        // The value "false" counts as no URL: nothing loads, and the field and clear button keep
        // their current state.
        String url = PrefsHelper.getStringPref(this, "web_view_url");
        if ("false".equals(url)) {
            return;
        }
        binding.webView.loadUrl(url);
        binding.urlInput.setText(url);
        // The button is only revealed after a real URL has been loaded and shown.
        binding.clearButton.setVisibility(View.VISIBLE);
    }
}
