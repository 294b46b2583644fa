package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import nikhil.widi.CastSmartTVGuideActivity;
import nikhil.widi.ScreenMirroringActivity;
import nikhil.widi.WebCastActivity.WebCastActivity;

/**
 * {@link View.OnClickListener} whose action depends on {@link #kind}: 0 opens the
 * smart TV guide from a {@link ScreenMirroringActivity}, any other value clears
 * the address input of a {@link WebCastActivity} and hides its clear button.
 */
public final class ScreenMirroringClickListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    public ScreenMirroringClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // kind and target's class must agree. A mismatch throws ClassCastException when the view
        // is clicked.
        switch (kind) {
            case 0: {
                Context context = (ScreenMirroringActivity) target;
                context.startActivity(new Intent(context, CastSmartTVGuideActivity.class));
                break;
            }
            default: {
                WebCastActivity webCast = (WebCastActivity) target;
                // The text is cleared in place, and the clear button is hidden so it stays in step
                // with the now-empty input.
                webCast.binding.urlInput.getText().clear();
                webCast.binding.clearButton.setVisibility(View.GONE);
                break;
            }
        }
    }
}
