package app.fonts;

import java.util.ArrayList;

import util.ValueConsumer;

/**
 * Consumer for a new request. Once the request is finished, pass the result to all pending
 * requests and stop tracking the request.
 */
public final class PendingCallbackConsumer implements ValueConsumer {
    public final String key;

    public PendingCallbackConsumer(String key) {
        this.key = key;
    }

    @Override
    public final void accept(Object o) {
        final FontRequests.FontResult result = (FontRequests.FontResult) o;
        final ArrayList<ValueConsumer<FontRequests.FontResult>> pendingCallbacks;
        synchronized (FontRequests.lock) {
            // A missing key means the list was already delivered. Removing it under the lock
            // ensures each pending list is notified only once.
            pendingCallbacks = FontRequests.pendingRequests.getOrDefault(key, null);
            if (pendingCallbacks == null) {
                return;
            }
            // Stop tracking the key before notifying the pending consumers.
            FontRequests.pendingRequests.remove(key);
        }

        // The consumers are called outside the lock, so one that starts a new request for this key
        // does not wait on FontRequests.lock.
        for (int i = 0; i < pendingCallbacks.size(); i++) {
            pendingCallbacks.get(i).accept(result);
        }
    }
}
