// Stand-in for AndroidX CardView: a FrameLayout whose card colour is its background colour.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private int cardColor;

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardBackgroundColor(int color) {
        cardColor = color;
        setBackgroundColor(color);
    }

    public int getCardBackgroundColor() {
        return cardColor;
    }
}
