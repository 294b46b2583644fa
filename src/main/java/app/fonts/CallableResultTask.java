package app.fonts;

import android.os.Handler;

import java.util.concurrent.Callable;

import util.ValueConsumer;

/**
 * Runnable that sends result back via the {@link #handler} handler.
 * @param <T> type of the result produced by the callable
 */
public final class CallableResultTask<T> implements Runnable {
    public Callable<T> callable;
    public Handler handler;
    public ValueConsumer<T> consumer;

    /**
     * These casts are unchecked, so T must match what FontCallable returns and what the consumer
     * expects.
     */
    public CallableResultTask(Handler handler, FontCallable callable, PendingCallbackConsumer consumer) {
        this.callable = (Callable<T>) callable;
        this.consumer = (ValueConsumer<T>) consumer;
        this.handler = handler;
    }

    @Override
    public final void run() {
        T result;
        try {
            // Any exception from the callable becomes a null result, so consumers must accept
            // null.
            result = callable.call();
        } catch (Exception e) {
            result = null;
        }

        final T finalResult = result;
        // The result reaches the consumer on the handler's thread, not on the thread that ran the
        // callable.
        handler.post(new ResultDelivery(consumer, finalResult));
    }
}
