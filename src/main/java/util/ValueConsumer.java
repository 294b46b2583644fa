package util;

/**
 * Receives one value, e.g. the result of a finished request.
 * @param <T> type of the value
 */
public interface ValueConsumer<T> {
    void accept(T value);
}
