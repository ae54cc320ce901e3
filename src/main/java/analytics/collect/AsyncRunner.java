/*
 * Keeps static queues of pending names and events. drainTo moves every queued event into the
 * caller's list while holding the queue's lock, and returns how many it moved.
 */
package analytics.collect;

import analytics.event.Event;

import java.util.ArrayList;
import java.util.LinkedList;

public class AsyncRunner {

    public static final LinkedList<String> pendingNames = new LinkedList<>();
    public static final LinkedList<Event> pendingEvents = new LinkedList<>();

    public static int drainTo(ArrayList<Event> dst) {
        synchronized (pendingEvents) {
            int size = pendingEvents.size();
            dst.addAll(pendingEvents);
            pendingEvents.clear();
            return size;
        }
    }

}
