/*
 * Full-screen page that loads the stored "web_view_url" preference into a JavaScript-enabled
 * WebView, with links kept inside it. The close button gets SettingsNavigationListener and the
 * premium button gets SettingsFeatureListener, each given this activity and 1.
 */
package nikhil.widi;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.SettingsFeatureListener;
import app.handlers.SettingsNavigationListener;
import rating.PrefsHelper;

public class WebViewActivity extends AppCompatActivity {

    public Context context;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        context = this;

        webView = findViewById(R.id.web_view_page);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String url = PrefsHelper.getStringPref(context, "web_view_url");
        // Uses the same "false" marker as WebCastActivity: with that value the page stays blank.
        if (!"false".equals(url)) {
            webView.loadUrl(url);
        }

        findViewById(R.id.btn_web_view_close).setOnClickListener(new SettingsNavigationListener(this, 1));
        findViewById(R.id.btn_web_view_premium).setOnClickListener(new SettingsFeatureListener(this, 1));
    }
}
