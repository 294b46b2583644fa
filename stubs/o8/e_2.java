// Stand-in for Play Core in-app review (flow result receiver): completes the review flow when the dialog reports back.
package o8;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public class e_2 extends ResultReceiver {
    public final TaskCompletionSource source;

    public e_2(Handler handler, TaskCompletionSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.setResult(null);
    }
}
