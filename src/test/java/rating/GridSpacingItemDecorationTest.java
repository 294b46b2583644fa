/*
 * Checks GridSpacingItemDecoration against the stub RecyclerView. lay builds three 20x20 items
 * under a given layout manager and decoration, lays them out with unspecified specs, and reports
 * the list's size and where its last item sits. Each decoration starts with spacing 10 and
 * orientation -1; the test expects that -1 to be replaced on first use by 1, 0 or 2, depending on
 * the layout manager.
 */
package rating;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingItemDecorationTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    // Lays out three 20x20 items: "list size@left,top of the last item".
    String lay(RecyclerView.LayoutManager lm, GridSpacingItemDecoration d) {
        RecyclerView rv = new RecyclerView(ctx);
        rv.setLayoutManager(lm);
        rv.addItemDecoration(d);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public int getItemCount() {
                return 3;
            }

            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View v = new View(ctx);
                v.setMinimumWidth(20);
                v.setMinimumHeight(20);
                return new RecyclerView.ViewHolder(v) {};
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        });
        // Spec value 0 is UNSPECIFIED with size 0, so the list takes exactly its content size.
        rv.measure(0, 0);
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        View last = rv.getChildAt(2);
        return rv.getMeasuredWidth() + "x" + rv.getMeasuredHeight() + "@" + last.getLeft() + "," + last.getTop();
    }

    @Test
    public void detectsOrientationOnceAndSpacesItems() {
        GridSpacingItemDecoration v = new GridSpacingItemDecoration(10, -1), h = new GridSpacingItemDecoration(10, -1),
                g = new GridSpacingItemDecoration(10, -1);
        // 40 wide is 10 + 20 + 10, so each side gets 10; 100 tall is three 20-pixel items plus 40
        // of vertical spacing.
        assertEquals("40x100@10,70", lay(new LinearLayoutManager(ctx, 1, false), v));
        // In a row, 100 wide is 3 x 20 + 40 of spacing; a height of 20 means no top or bottom
        // offset.
        assertEquals("100x20@70,0", lay(new LinearLayoutManager(ctx, 0, false), h));
        // Two columns put item 2 alone on row two at (10, 40); 70 = 2 x 20 + 30 both ways.
        assertEquals("70x70@10,40", lay(new GridLayoutManager(ctx, 2), g));
        assertEquals("1 0 2", v.orientation + " " + h.orientation + " " + g.orientation);
        // Detected once: grid mode stays on a plain list (no offsets).
        assertEquals("20x60@0,40", lay(new LinearLayoutManager(ctx, 1, false), g));
    }
}
