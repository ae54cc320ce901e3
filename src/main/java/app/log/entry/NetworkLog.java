/*
 * Captures one network request's timing, target, address, trace code and status, and serializes
 * them keyed by the caller's service name, which also serves as the log type. Without a service
 * name no JSON is produced at all. Its interface methods report it as switched off, with no log
 * type or category, while still uploadable.
 */
package app.log.entry;

import app.log.LogEntry;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class NetworkLog implements LogEntry {

    public String service;
    public long duration;
    public long timestamp;
    public String uri;
    public String ip;
    public String traceCode;
    public int status;
    public JSONObject extra;


    public NetworkLog(String service, long duration, long timestamp, String uri, String ip, String traceCode, int status, JSONObject extra) {
        this.service = service;
        this.duration = duration;
        this.timestamp = timestamp;
        this.uri = uri;
        this.ip = ip;
        this.traceCode = traceCode;
        this.status = status;
        // A null extra is replaced by an empty object, so the field is never null after
        // construction.
        if (extra == null) {
            this.extra = new JSONObject();
        } else {
            this.extra = extra;
        }
    }

    /**
     * convert the object to JSONObject format
     *
     * @return the log Object
     */
    @Nullable
    @Override
    public JSONObject toJson() {
        if (TextUtils.isEmpty(service)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("log_type", service);
            json.put("service", service);
            json.put("duration", duration);
            json.put("uri", Uri.parse(uri));
            // A zero or negative timestamp is treated as unset and left out; for example, 0 leaves
            // no "timestamp" key.
            if (timestamp > 0) {
                json.put("timestamp", timestamp);
            }
            json.put("status", status);

            if (!TextUtils.isEmpty(ip)) {
                json.put("ip", ip);
            }
            // Unlike ip, trace_code is always present and is written as an empty string when
            // missing.
            if (!TextUtils.isEmpty(traceCode)) {
                json.put("trace_code", traceCode);
            } else {
                json.put("trace_code", "");
            }
            return json;
        } catch (Exception e) {
            // Catches every exception, not only JSONException, and returns null instead of a
            // partial object.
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
        return false;
    }

    @Override
    public boolean isRealtime() {
        return false;
    }

    @Override
    public String getLogType() {
        return null;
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
        return null;
    }
}
