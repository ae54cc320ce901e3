package app.store;

import app.resource.Subscribe;

/**
 * Keeps nothing: put discards its arguments, get always returns null, and release does nothing.
 */
public class NoOpResourceStore implements KeyedResourceStore {

    @Override
    public void put(String key, Subscribe resource) {
        // no op
    }

    @Override
    public Subscribe get(String key) {
        return null;
    }

    @Override
    public void release() {
        // no op
    }
}
