/*
 * Wraps a single JSON module object as a log entry whose type, service and category are the
 * constant "flutter". It always reports itself as enabled, non-realtime and unsampled.
 */
package app.log.entry;

import app.log.LogEntry;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class FlutterLog implements LogEntry {
    public JSONObject flutterModule;

    public FlutterLog(JSONObject flutterModule) {
        this.flutterModule = flutterModule;
    }

    /**
     * convert the object to JSONObject format
     *
     * @return the log Object
     */
    @Nullable
    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("log_type", "flutter");
            json.put("service", "flutter");
            // The module object is nested under "flutter_module". If it is null, org.json's put
            // removes that key instead of storing null, so the result then holds only the two
            // constant keys.
            json.put("flutter_module", flutterModule);
            return json;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * whether switch is on
     *
     * @return is switch on
     */
    @Override
    public boolean isSwitchOn() {
        return true;
    }

    @Override
    public boolean isRealtime() {
        return false;
    }

    @Override
    public String getLogType() {
        return "flutter";
    }

    @Override
    public boolean isUploadable() {
        return true;
    }

    @Override
    public boolean isSampled() {
        return false;
    }

    @Override
    public String getCategory() {
        return "flutter";
    }
}
