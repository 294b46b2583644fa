/*
 * Item decoration that pads list and grid items by a fixed spacing, so that every gap, the outer
 * edges included, has the same width. An orientation of -1 makes it pick the mode from the
 * parent's layout manager on the first offset request and keep that mode.
 */
package rating;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;
    public int orientation;

    public GridSpacingItemDecoration(int spacing, int orientation) {
        this.spacing = spacing;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        RecyclerView owner = holder.r;
        // Position is -1 when the holder has no owning view; that value matches the last item only
        // when itemCount is 0.
        int position = owner == null ? -1 : owner.F(holder);
        int itemCount = state.getItemCount();

        RecyclerView.LayoutManager lm = parent.getLayoutManager();

        // Detection runs once: the result overwrites the field, so a later layout manager swap is
        // not seen.
        if (orientation == -1) {
            if (lm instanceof GridLayoutManager)
                orientation = 2; // 2D
            else
                orientation = lm.canScrollHorizontally() ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL; // 1D

        }

        switch (orientation) {
            case LinearLayoutManager.VERTICAL:
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.top = spacing;
                // Only the last item gets bottom spacing, so adjacent items are separated by a
                // single gap, the top spacing of the lower item.
                outRect.bottom = (position == itemCount - 1) ? spacing : 0;
                break;
            case LinearLayoutManager.HORIZONTAL:
                // Top and bottom are not set in this mode.
                outRect.left = spacing;
                outRect.right = (position == itemCount - 1) ? spacing : 0;
                break;
            case 2:
                if (!(lm instanceof GridLayoutManager))
                    return;
                GridLayoutManager glm = (GridLayoutManager) lm;
                int col = glm.V;
                // Row count is a ceiling division, e.g. 7 items with col 3 give (7 + 2) / 3 = 3
                // rows; for position 6, 6 % 3 = 0 gives no right spacing and 6 / 3 = 2 gives
                // bottom spacing.
                int row = (itemCount + col - 1) / col;
                outRect.left = spacing;
                outRect.right = (position % col == col - 1) ? spacing : 0;
                outRect.top = spacing;
                outRect.bottom = (position / col == row - 1) ? spacing : 0;
                break;
        }
    }
}
