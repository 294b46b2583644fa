// Stand-in for RippleView: a RelativeLayout button whose click fires the ripple-complete listener.
package com.andexert.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RippleView extends RelativeLayout {
    private OnRippleCompleteListener listener;

    public RippleView(Context context) {
        super(context);
        setClickable(true);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // Fires the listener at once on click; the real RippleView waits until its ripple
        // animation ends.
        boolean handled = super.performClick();
        if (listener != null) {
            listener.onComplete();
            return true;
        }
        return handled;
    }

    public interface OnRippleCompleteListener {
        void onComplete();
    }
}
