/*
 * Gives lazily created shared access, via double-checked locking, to a builder of default usage
 * JSON.
 */
package app.perf;

import org.json.JSONException;
import org.json.JSONObject;

public class UsageStats {

    public static volatile UsageStats sInstance;

    public static UsageStats getInstance() {
        if (sInstance == null) {
            synchronized (UsageStats.class) {
                if (sInstance == null) {
                    sInstance = new UsageStats();
                }
            }
        }
        return sInstance;
    }

    /**
     * Builds a new object on every call, so a caller can change the result without affecting any
     * other caller.
     */
    public JSONObject createDefaultJson() {
        try {
            JSONObject ret = new JSONObject();
            // process_usage and stat_speed both start at -1 in the default object.
            ret.put("process_usage", -1f);
            ret.put("stat_speed", -1f);
            return ret;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
