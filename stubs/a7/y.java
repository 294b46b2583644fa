// Stand-in for Play services Tasks (TaskImpl): completes once and posts its listeners to the main looper.
package a7;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class y<T> extends i_2<T> {
    private final List<d_2> completeListeners = new ArrayList<>();
    private final List<f_2> successListeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized y<T> p(d_2 listener) {
        if (complete) post(listener, null); else completeListeners.add(listener);
        return this;
    }

    public synchronized y<T> addOnSuccessListener(f_2 listener) {
        if (complete) post(null, listener); else successListeners.add(listener);
        return this;
    }

    synchronized void complete(T result, Exception exception) {
        if (complete) throw new IllegalStateException("Task is already complete");
        complete = true;
        this.result = result;
        this.exception = exception;
        for (d_2 l : completeListeners) post(l, null);
        for (f_2 l : successListeners) post(null, l);
        completeListeners.clear();
        successListeners.clear();
    }

    private void post(d_2 onComplete, f_2 onSuccess) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onComplete != null) onComplete.c(this);
            else if (n()) onSuccess.a(result);
        });
    }

    @Override
    public synchronized boolean n() {
        return complete && exception == null;
    }

    @Override
    public synchronized T j() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }
}
