/*
 * Adapts a list to the IndexedSource interface, reporting the list size as the count and returning
 * elements by position.
 */
package app.adapter;

import java.util.List;

import app.source.IndexedSource;

public class ListAdapter<T> implements IndexedSource {
    /**
     * The constructor keeps the caller's list reference, so outside changes to that list show up
     * in both methods.
     */
    public List<T> items;

    public ListAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    // Out-of-range positions yield an empty string instead of throwing.
    @Override
    public Object getItem(int position) {
        if (position < 0 || position >= items.size()) return "";
        return items.get(position);
    }
}
