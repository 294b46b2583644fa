/*
 * Click listener whose handler does nothing with the clicked view.
 */
package rating;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
