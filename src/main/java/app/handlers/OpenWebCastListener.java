/*
 * Starts the web cast screen on top of the main screen each time the attached view is clicked.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import nikhil.widi.MainActivityClass;
import nikhil.widi.WebCastActivity.WebCastActivity;

/**
 * Click listener opening the web cast activity from the main screen.
 */
public final class OpenWebCastListener implements View.OnClickListener {

    public final MainActivityClass activity;

    public OpenWebCastListener(MainActivityClass activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View ignored) {
        // Using the activity as context keeps the web cast screen in the main screen's task.
        Context context = activity;
        context.startActivity(new Intent(context, WebCastActivity.class));
    }
}
