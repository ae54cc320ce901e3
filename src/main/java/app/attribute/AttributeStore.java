/*
 * Holds a single lazily created, process-wide map of string attributes in a ConcurrentHashMap.
 * `toJson` copies the current entries into a new JSONObject.
 */
package app.attribute;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public class AttributeStore {
    public static volatile AttributeStore instance;
    public ConcurrentHashMap<String, String> attributes;

    public AttributeStore() {
        // Created but never kept.
        new CopyOnWriteArraySet();
        this.attributes = new ConcurrentHashMap();
    }

    public static AttributeStore getInstance() {
        // Double-checked locking: because `instance` is volatile, other threads see a fully built
        // store, and the second null check inside the lock stops two threads from each creating
        // one.
        if (instance == null) {
            synchronized (AttributeStore.class) {
                if (instance == null) {
                    instance = new AttributeStore();
                }
            }
        }
        return instance;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Iterating a ConcurrentHashMap view never throws ConcurrentModificationException, but
        // puts made during the copy may or may not appear.
        Set<Map.Entry<String, String>> entrySet = this.attributes.entrySet();
        try {
            // The catch sits outside the loop, so a JSONException ends the copy and returns the
            // entries added so far.
            for (Map.Entry<String, String> entry : entrySet) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}
