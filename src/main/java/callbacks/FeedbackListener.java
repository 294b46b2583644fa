/*
 * Callback that receives a loaded list of FeedbackItem entries.
 */
package callbacks;

import java.util.ArrayList;

import models.FeedbackItem;

public interface FeedbackListener {
    void onFeedbackLoaded(ArrayList<FeedbackItem> feedbackItems);
}
