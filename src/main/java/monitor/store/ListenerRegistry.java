/*
 * Static registry that keeps sets of listeners keyed by name. It also holds a fixed limits object
 * and a helper that deletes a named database file.
 */
package monitor.store;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import webview.event.MonitorGlobals;

@SuppressWarnings("all")
public class ListenerRegistry {

    public static final Map<String, HashSet<Listener>> listeners = new HashMap<String, HashSet<Listener>>();

    public static long lastSeenId = -1;

    public static Limits limits = new Limits() {
        @Override
        public int getLimit() {
            // Fixed values: limit 5 and count 80.
            return 5;
        }

        @Override
        public int getCount() {
            return 80;
        }
    };

    public static void deleteDatabase(String name) {
        try {
            // Appends ".db", so pass the bare name; a missing file or any exception is ignored.
            File file = MonitorGlobals.appContext.getDatabasePath(name + ".db");
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {

        }
    }

    public static void register(String name, Listener listener) {
        if ( name == null) {
            return;
        }
        HashSet<Listener> set = listeners.get(name);
        if (set == null) {
            // The set is created under the map lock and rechecked there, so two callers do not
            // each create one for the same name.
            synchronized (listeners) {
                set = listeners.get(name);
                if (set == null) {
                    set = new HashSet<Listener>();
                    listeners.put(name, set);
                }
            }
        }
        // Duplicates collapse according to the Listener's equality.
        set.add(listener);
    }

    public interface Limits {
        int getLimit();

        int getCount();
    }
}
