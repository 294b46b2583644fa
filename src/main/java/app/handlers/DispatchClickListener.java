package app.handlers;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import nikhil.widi.CastWindowsGuideActivity;
import nikhil.widi.MainActivityClass;

/**
 * {@link View.OnClickListener} whose action depends on {@link #kind}: 0 finishes a
 * {@link CastWindowsGuideActivity}, any other value calls completeUpdate() on the update manager of a
 * {@link MainActivityClass}.
 */
public final class DispatchClickListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    public DispatchClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // target must match kind. If kind is 0 and target is not a CastWindowsGuideActivity, the
        // click throws ClassCastException, and likewise for MainActivityClass.
        switch (kind) {
            case 0: {
                ((CastWindowsGuideActivity) target).finish();
                break;
            }
            default: {
                ((MainActivityClass) target).appUpdateManager.completeUpdate();
                break;
            }
        }
    }
}
