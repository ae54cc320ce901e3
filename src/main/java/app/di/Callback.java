package app.di;

/**
 * Receives a value once it has become available.
 */
public interface Callback<T> {

    /**
     * Consumes the given value.
     *
     * @param value the value
     */
    void accept(T value);
}
