package app.fonts;

import util.ValueConsumer;

/**
 * Hands a result to its consumer on the thread of the handler it is posted to.
 */
public final class ResultDelivery<T> implements Runnable {
    public final ValueConsumer<T> consumer;
    public final T result;

    public ResultDelivery(ValueConsumer<T> consumer, T result) {
        this.consumer = consumer;
        this.result = result;
    }

    @Override
    public void run() {
        consumer.accept(result);
    }
}
