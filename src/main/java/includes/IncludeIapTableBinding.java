/*
 * Holds the root and two text views of an included table layout, so callers can use them as fields
 * instead of looking them up again; bind is the only way to create one.
 */
package includes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import nikhil.widi.R;

/**
 * View binding of the included layout include_iap_table (free vs premium table).
 */
public final class IncludeIapTableBinding {
    public final LinearLayout rootView;
    public final TextView tvTableTitle, tvTableFeatures;

    private IncludeIapTableBinding(LinearLayout rootView, TextView tvTableTitle, TextView tvTableFeatures) {
        this.rootView = rootView;
        this.tvTableTitle = tvTableTitle;
        this.tvTableFeatures = tvTableFeatures;
    }

    public static IncludeIapTableBinding bind(View view) {
        TextView title = view.findViewById(R.id.tv_table_title);
        TextView features = view.findViewById(R.id.tv_table_features);
        // Throws as soon as either id is missing from the given view, so a renamed layout id shows
        // up at bind time rather than as a later null access.
        if (title == null || features == null) {
            throw new NullPointerException("Missing required view in include_iap_table");
        }
        // The cast expects the passed view to be the layout's LinearLayout root; any other view
        // type throws ClassCastException.
        return new IncludeIapTableBinding((LinearLayout) view, title, features);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
