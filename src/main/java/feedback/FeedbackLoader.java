/*
 * Turns two parallel string-array resources into FeedbackItem objects, appends them to the list
 * the caller passed in, and then gives that same list to the listener in one synchronous call.
 */
package feedback;

import android.content.Context;

import java.util.ArrayList;

import callbacks.FeedbackListener;

import models.FeedbackItem;

import nikhil.widi.R;

/**
 * Fills the list from the string arrays feedback_names / feedback_texts and hands it to the listener.
 */
public final class FeedbackLoader {
    public final Context context;
    public final FeedbackListener listener;
    public final ArrayList<FeedbackItem> items;

    public FeedbackLoader(Context context, FeedbackListener listener, ArrayList<FeedbackItem> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    public void load() {
        String[] names = context.getResources().getStringArray(R.array.feedback_names);
        String[] texts = context.getResources().getStringArray(R.array.feedback_texts);
        // Entries are paired by index, and the loop stops at the shorter array: with 5 names and 4
        // texts, only 4 items are made. Items are appended, so calling load twice adds every pair
        // again.
        for (int i = 0; i < Math.min(names.length, texts.length); i++) {
            items.add(new FeedbackItem(names[i], texts[i]));
        }
        listener.onFeedbackLoaded(items);
    }
}
