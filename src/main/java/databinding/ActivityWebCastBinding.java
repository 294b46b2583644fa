/*
 * Inflates the web cast screen and holds its URL field, navigation and cast buttons, popular list
 * and WebView. Unlike the other bindings its constructor is public, so it can also wrap a view
 * inflated elsewhere. Every lookup runs against that root, and an id the root lacks leaves the
 * matching field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import nikhil.widi.R;

/** View binding for activity_web_cast. */
public final class ActivityWebCastBinding {
    public final View root;
    public final EditText urlInput;
    public final Button clearButton;
    public final Button reloadButton;
    public final Button forwardButton;
    public final Button backButton;
    public final Button mirrorButton;
    public final Button castButton;
    public final RecyclerView popularList;
    public final WebView webView;

    public ActivityWebCastBinding(View root) {
        this.root = root;
        urlInput = root.findViewById(R.id.et_web_cast_url);
        clearButton = root.findViewById(R.id.btn_web_cast_clear);
        reloadButton = root.findViewById(R.id.btn_web_cast_reload);
        forwardButton = root.findViewById(R.id.btn_web_cast_forward);
        backButton = root.findViewById(R.id.btn_web_cast_back);
        mirrorButton = root.findViewById(R.id.btn_web_cast_mirror);
        castButton = root.findViewById(R.id.btn_web_cast_cast);
        popularList = root.findViewById(R.id.rv_web_cast_popular);
        webView = root.findViewById(R.id.wv_web_cast);
    }

    public static ActivityWebCastBinding inflate(LayoutInflater inflater) {
        // Inflated detached from any parent, so attaching getRoot() is left to the caller.
        return new ActivityWebCastBinding(inflater.inflate(R.layout.activity_web_cast, null, false));
    }

    public View getRoot() {
        return root;
    }
}
