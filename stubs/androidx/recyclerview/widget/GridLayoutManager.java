// Stand-in for AndroidX GridLayoutManager: tells RecyclerView to lay items in rows of V.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public int V;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        V = spanCount;
    }
}
