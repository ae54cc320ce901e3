/*
 * Delivers at most one final notification per notifier. The first call to notifyClosed or
 * notifyError sets the closed flag and hands the event to the listeners registered at that moment,
 * emptying the list. Later calls find the flag set and do nothing.
 */
package app.monitor;

import java.util.ArrayList;
import java.util.List;

public class EventNotifier {

    public boolean closed = false;
    public ArrayList<StreamListener> listeners = new ArrayList<>();

    public void notifyClosed(StreamEvent event) {
        // markClosed returns false only to its first caller, so only one of notifyClosed and
        // notifyError ever reaches the listeners.
        if (!markClosed()) {
            // Listeners run on a drained copy, outside the lock on the listener list; closed is
            // guarded by this, the list by itself.
            List<StreamListener> copy = drainListeners();
            for (StreamListener listener : copy) {
                listener.onClosed(event);
            } 
        }
    }

    public void notifyError(StreamEvent event) {
        if (!markClosed()) {
            List<StreamListener> copy = drainListeners();
            for (StreamListener listener : copy) {
                listener.onError(event);
            } 
        }        
    }

    // Marks the notifier closed; returns whether it was already closed.
    public final boolean markClosed() {
        synchronized (this) {
            boolean closed = isClosed();
            if (!closed) {
                this.closed = true;
            }
            return closed;
        }
    }

    public final List<StreamListener> drainListeners() {
        synchronized (listeners) {
            List<StreamListener> copy = new ArrayList<>(listeners);
            listeners.clear();
            return copy;
        }
    }

    public boolean isClosed() {
        synchronized (this) {
            return closed;
        }
    }
    
}
