/*
 * Holds a LinkedList of items together with a maximum size given at construction.
 */
package app.util2;

import java.util.LinkedList;

public class LimitedQueue<T> {
    public LinkedList<T> items;
    public int maxSize;

    public LimitedQueue(int maxSize) {
        this.items = new LinkedList<T>();
        this.maxSize = maxSize;
    }

}
