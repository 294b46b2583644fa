// Stand-in for Play services Tasks (Task): completes once and posts its listeners to the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final List<OnCompleteListener> completeListeners = new ArrayList<>();
    private final List<OnSuccessListener> successListeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized Task<T> addOnCompleteListener(OnCompleteListener listener) {
        if (complete) post(listener, null); else completeListeners.add(listener);
        return this;
    }

    public synchronized Task<T> addOnSuccessListener(OnSuccessListener listener) {
        if (complete) post(null, listener); else successListeners.add(listener);
        return this;
    }

    synchronized void complete(T result, Exception exception) {
        if (complete) throw new IllegalStateException("Task is already complete");
        complete = true;
        this.result = result;
        this.exception = exception;
        for (OnCompleteListener l : completeListeners) post(l, null);
        for (OnSuccessListener l : successListeners) post(null, l);
        completeListeners.clear();
        successListeners.clear();
    }

    private void post(OnCompleteListener onComplete, OnSuccessListener onSuccess) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onComplete != null) onComplete.onComplete(this);
            else if (isSuccessful()) onSuccess.onSuccess(result);
        });
    }

    /**
     * There is no cancelled state; in Play services a cancelled task is also unsuccessful.
     */
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // Throws a plain RuntimeException here; Play services throws its
        // RuntimeExecutionException.
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
