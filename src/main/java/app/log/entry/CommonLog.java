/*
 * Wraps a caller-supplied JSON payload as a log entry tagged with a service name. Serializing it
 * stamps the service name into that payload, and whether the entry is enabled is looked up by
 * service name in a shared log-type switch table.
 */
package app.log.entry;

import app.log.LogEntry;

import androidx.annotation.Nullable;

import app.config.SwitchHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonLog implements LogEntry {
    public String service;
    public JSONObject payload;
    public boolean sampled;

    public CommonLog(String service, JSONObject payload, boolean sampled) {
        this.service = service;
        this.payload = payload;
        this.sampled = sampled;
    }

    /**
     * convert the object to JSONObject format
     *
     * @return the log Object
     */
    @Override
    @Nullable
    public JSONObject toJson() {
        // A null payload yields null rather than an empty object. Otherwise the same payload
        // object is returned after a "service" key is written into it, so repeated calls overwrite
        // that key.
        if (payload != null) {
            try {
                payload.put("service", service);
            } catch (JSONException e) {
                //skip this
            }
            return payload;
        }
        return null;
    }

    @Override
    public boolean isSwitchOn() {
        return SwitchHolder.switches.getLogTypeSwitch(service);
    }

    @Override
    public boolean isRealtime() {
        return false;
    }

    @Override
    public String getLogType() {
        return "common_log";
    }

    @Override
    public boolean isUploadable() {
        return true;
    }

    @Override
    public boolean isSampled() {
        return sampled;
    }

    @Override
    public String getCategory() {
        return "common_log";
    }
}
