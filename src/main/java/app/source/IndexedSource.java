package app.source;

/**
 * A list-like source read by position: its size and the item at a position.
 */
public interface IndexedSource {
    int getCount();

    Object getItem(int position);
}
