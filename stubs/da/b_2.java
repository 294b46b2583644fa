// Stand-in for a rating-bar library: five clickable stars; clicking star k sets rating k.
package da;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class b_2 extends LinearLayout {
    private final TextView[] stars = new TextView[5];
    private a_2 listener;

    public b_2(Context context) {
        this(context, null);
    }

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int k = 0; k < 5; k++) {
            TextView star = new TextView(context);
            star.setTextSize(32);
            star.setPadding(8, 0, 8, 0);
            int value = k + 1;
            star.setOnClickListener(v -> update(value, true));
            stars[k] = star;
            addView(star);
        }
        update(0, false);
    }

    public void setOnRatingChangeListener(a_2 listener) {
        this.listener = listener;
    }

    private void update(float rating, boolean fromUser) {
        for (int k = 0; k < 5; k++)
            stars[k].setText(k < rating ? "\u2605" : "\u2606");
        if (listener != null)
            listener.a(this, rating, fromUser);
    }

    public interface a_2 {
        void a(b_2 bar, float rating, boolean fromUser);
    }
}
