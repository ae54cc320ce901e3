package app.store;

import app.resource.Subscribe;

/**
 * Contract for storing and fetching Subscribe values by string key, with release.
 */
public interface KeyedResourceStore {

    void put(String key, Subscribe resource);

    Subscribe get(String key);

    void release();
}
