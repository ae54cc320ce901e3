/*
 * Abstract base for parameter collectors: each subclass writes its own fields into a shared
 * JSONObject through collect, and the flags describing the collector are fixed when it is
 * constructed.
 */
package analytics.collect;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseParams {
    public boolean isEnabled;
    public boolean isCritical;
    public boolean isOptional;
    public boolean isCached;

    public BaseParams(boolean isCritical, boolean isOptional) {
        this.isCritical = isCritical;
        this.isOptional = isOptional;
        // Caching is off for this constructor. Neither constructor sets isEnabled, so it starts
        // false.
        this.isCached = false;
    }

    public BaseParams(boolean isCritical, boolean isOptional, boolean isCached) {
        this.isCritical = isCritical;
        this.isOptional = isOptional;
        this.isCached = isCached;
    }

    /**
     * Returns whether collection succeeded, and may throw JSON or security errors to the caller.
     */
    public abstract boolean collect(JSONObject params) throws JSONException, SecurityException;
}
