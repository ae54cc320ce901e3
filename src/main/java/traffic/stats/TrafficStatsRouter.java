/*
 * Implements TrafficApi by forwarding every call to a delegate, chosen once at construction and
 * held in a final field: MainProcessTrafficApi in the main process, SubProcessTrafficApi
 * elsewhere. Every method passes its arguments through unchanged and returns the delegate's
 * result. `trafficStats` differs only in also logging when debug mode is on. The nested holder's
 * static field gives one lazily built shared router.
 */
package traffic.stats;

import webview.event.MonitorGlobals;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.util.Map;

import apm.log.Logger;

import trafficapi.MainProcessTrafficApi;
import trafficapi.SubProcessTrafficApi;
import trafficapi.TrafficApi;
import trafficapi.TrafficRecord;

import org.json.JSONObject;

public class TrafficStatsRouter implements TrafficApi {
    /**
     * The delegate is final, so the main-process check is never repeated for the life of the
     * router.
     */
    public final TrafficApi delegate;

    public static final class SingletonHolder {
        public static final TrafficStatsRouter instance = new TrafficStatsRouter();
    }

    public TrafficStatsRouter() {
        if (MonitorGlobals.isMainProcess()) {
            this.delegate = new MainProcessTrafficApi();
        } else {
            this.delegate = new SubProcessTrafficApi();
        }
    }

    @Override
    @WorkerThread
    public void trafficStats(long value, String key, String category, @Nullable String extra, @Nullable JSONObject params, @Nullable JSONObject extraParams) {
        // Only value, key and category are logged; `extra` and the two JSON objects are left out
        // of the log line.
        if (MonitorGlobals.isDebugMode()) {
            Logger.info("APM-Traffic-Detail", "BizTrafficStats.trafficStats " + value + ", " + key + ", " + category);
        }
        // The call runs on the caller's thread, and the WorkerThread annotation marks that it is
        // meant to run off the main thread.
        this.delegate.trafficStats(value, key, category, extra, params, extraParams);
    }

    @Override
    public void setSampleRatio(double d) {
        this.delegate.setSampleRatio(d);
    }

    @Override
    public void setFailRatio(double d) {
        this.delegate.setFailRatio(d);
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public void removeKey(String key) {
        this.delegate.removeKey(key);
    }

    @Override
    public Map<String, TrafficRecord> getByKey(String key) {
        return this.delegate.getByKey(key);
    }

    @Override
    public void clear() {
        this.delegate.clear();
    }

    @Override
    public void removeEntry(String key) {
        this.delegate.removeEntry(key);
    }

    @Override
    @Nullable
    public Map<String, TrafficRecord> getPending() {
        return this.delegate.getPending();
    }

    @Override
    @Nullable
    public Map<String, TrafficRecord> getActive() {
        return this.delegate.getActive();
    }

    @Override
    public Map<String, TrafficRecord> getHistory() {
        return this.delegate.getHistory();
    }

    @Override
    @Nullable
    public Map<String, TrafficRecord> getRecent() {
        return this.delegate.getRecent();
    }

    @Override
    @Deprecated
    @WorkerThread
    public void saveJson(JSONObject json) {
        this.delegate.saveJson(json);
    }

    @Override
    public long getCount() {
        return this.delegate.getCount();
    }

    @Override
    @Nullable
    public Map<String, TrafficRecord> getSnapshot() {
        return this.delegate.getSnapshot();
    }

    @Override
    @Nullable
    public Map<String, TrafficRecord> getFailed() {
        return this.delegate.getFailed();
    }

    @Override
    public void saveEntry(String key, JSONObject json) {
        this.delegate.saveEntry(key, json);
    }
}
