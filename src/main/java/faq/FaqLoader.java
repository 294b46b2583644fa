/*
 * Builds FAQ items by pairing entries at the same index of the faq_questions and faq_answers
 * arrays. It appends them to the caller's list and then passes that same list to the listener.
 */
package faq;

import android.content.Context;

import java.util.ArrayList;

import callbacks.FaqListener;

import models.FaqItem;

import nikhil.widi.R;

/**
 * Fills the list from the string arrays faq_questions / faq_answers and hands it to the listener.
 */
public final class FaqLoader {
    public final Context context;
    public final FaqListener listener;
    public final ArrayList<FaqItem> items;

    public FaqLoader(Context context, FaqListener listener, ArrayList<FaqItem> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    public void load() {
        String[] questions = context.getResources().getStringArray(R.array.faq_questions);
        String[] answers = context.getResources().getStringArray(R.array.faq_answers);
        // Pairs only up to the shorter array: 5 questions and 4 answers give 4 items, and the
        // extra question is dropped.
        for (int i = 0; i < Math.min(questions.length, answers.length); i++) {
            // Items are appended after whatever the list already holds.
            items.add(new FaqItem(questions[i], answers[i]));
        }
        listener.onFaqsLoaded(items);
    }
}
