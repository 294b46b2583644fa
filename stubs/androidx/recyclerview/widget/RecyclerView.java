// Stand-in for AndroidX RecyclerView: a ViewGroup binding one holder per item, laid in a line or grid rows (no recycling, no scrolling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final Map<View, ViewHolder> holders = new HashMap<>();
    private final List<Rect> offsets = new ArrayList<>();
    private final State state = new State();
    private LayoutManager layoutManager;
    private Adapter<?> adapter;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Ignored here; the real RecyclerView uses this flag to skip relayout when adapter changes
     * leave its size alone.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        populate();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public ViewHolder getChildViewHolder(View child) {
        // Gives null for a view it did not create, where the real method throws
        // IllegalArgumentException for a view with another parent.
        return holders.get(child);
    }

    public int F(ViewHolder holder) {
        return holder.r == this ? holder.position : -1;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void populate() {
        for (ViewHolder h : holders.values())
            h.r = null;
        holders.clear();
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.r = this;
            holder.position = i;
            ((Adapter) adapter).onBindViewHolder(holder, i);
            holders.put(holder.itemView, holder);
            addView(holder.itemView);
        }
        requestLayout();
    }

    private boolean horizontal() {
        return layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).orientation == HORIZONTAL;
    }

    private int columns() {
        int n = getChildCount();
        if (horizontal())
            return Math.max(1, n);
        return layoutManager instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layoutManager).V) : 1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        state.itemCount = adapter == null ? 0 : adapter.getItemCount();
        int n = getChildCount(), cols = columns();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int cellWidth = widthSpec;
        if (!horizontal() && MeasureSpec.getMode(widthSpec) != MeasureSpec.UNSPECIFIED) {
            int avail = MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
            cellWidth = MeasureSpec.makeMeasureSpec(Math.max(0, avail / cols), MeasureSpec.getMode(widthSpec));
        }
        offsets.clear();
        int width = 0, height = 0, rowWidth = 0, rowHeight = 0;
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            Rect off = new Rect(), tmp = new Rect();
            for (ItemDecoration d : decorations) {
                tmp.setEmpty();
                d.getItemOffsets(tmp, child, this, state);
                off.left += tmp.left;
                off.top += tmp.top;
                off.right += tmp.right;
                off.bottom += tmp.bottom;
            }
            offsets.add(off);
            LayoutParams lp = child.getLayoutParams();
            int ws = getChildMeasureSpec(horizontal() ? unspecified : cellWidth, off.left + off.right, lp.width);
            int hs = horizontal()
                    ? getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom() + off.top + off.bottom, lp.height)
                    : getChildMeasureSpec(unspecified, off.top + off.bottom, lp.height);
            child.measure(ws, hs);
            rowWidth += off.left + child.getMeasuredWidth() + off.right;
            rowHeight = Math.max(rowHeight, off.top + child.getMeasuredHeight() + off.bottom);
            if (i % cols == cols - 1 || i == n - 1) {
                width = Math.max(width, rowWidth);
                height += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int n = Math.min(getChildCount(), offsets.size()), cols = columns();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            Rect off = offsets.get(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            child.layout(x + off.left, y + off.top, x + off.left + w, y + off.top + h);
            x += off.left + w + off.right;
            rowHeight = Math.max(rowHeight, off.top + h + off.bottom);
            if (i % cols == cols - 1) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public RecyclerView r;
        private int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public abstract static class LayoutManager {
        public boolean canScrollHorizontally() {
            return false;
        }
    }

    public static class State {
        private int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }
}
