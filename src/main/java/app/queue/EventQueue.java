/*
 * Bounded FIFO buffer that keeps at most capacity items, evicting the oldest on overflow and
 * handing it to an optional listener.
 */
package app.queue;

import java.util.concurrent.ConcurrentLinkedQueue;

public class EventQueue<T> {
    public ConcurrentLinkedQueue<T> items = new ConcurrentLinkedQueue<>();
    public final int capacity;
    public EventQueue.Listener<T> listener;

    public EventQueue(int capacity) {
        this.capacity = capacity;
    }

    // Drops the oldest item once the capacity is exceeded
    public void enqueue(T item) {
        this.items.add(item);
        // Checked after adding. With capacity 2, a third enqueue makes the size 3 and polls the
        // first item out; with capacity 0, each item is evicted at once.
        if (this.items.size() > this.capacity) {
            T evicted = this.items.poll();
            // Read once into a local so the null check and the call see the same listener.
            EventQueue.Listener<T> currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onEvicted(evicted);
            }
        }
    }

    public interface Listener<T> {
        void onEvicted(T item);
    }
}
