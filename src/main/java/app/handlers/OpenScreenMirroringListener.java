/*
 * Opens the screen-mirroring screen from the main screen on each click, leaving the main screen
 * running beneath it.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import nikhil.widi.MainActivityClass;
import nikhil.widi.ScreenMirroringActivity;

/**
 * Click listener opening the screen-mirroring activity from the main screen.
 */
public final class OpenScreenMirroringListener implements View.OnClickListener {

    public final MainActivityClass activity;

    public OpenScreenMirroringListener(MainActivityClass activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View ignored) {
        // The main activity serves as the context, so the new screen starts in its task.
        Context context = activity;
        context.startActivity(new Intent(context, ScreenMirroringActivity.class));
    }
}
