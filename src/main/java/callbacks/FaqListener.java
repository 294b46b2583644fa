/*
 * Callback that receives the FAQ list once FaqLoader has filled it.
 */
package callbacks;

import java.util.ArrayList;

import models.FaqItem;

public interface FaqListener {
    void onFaqsLoaded(ArrayList<FaqItem> faqItems);
}
