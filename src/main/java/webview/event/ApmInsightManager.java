/*
 * Lazily created singleton that reports whether network monitoring is on, based on a public flag
 * and an optional init config.
 */
package webview.event;

import com.bytedance.apm.insight.ApmInsightInitConfig;

import callback.JsonCallback;
import callback.JsonCallbackHub;

import org.json.JSONObject;

public class ApmInsightManager {
    public static volatile ApmInsightManager instance;

    public boolean enabled;
    public ApmInsightInitConfig config;

    /**
     * Each constructed instance registers one callback with JsonCallbackHub, and that callback's
     * onData ignores its input.
     */
    public ApmInsightManager() {
        JsonCallbackHub.getInstance().addCallback(new JsonCallback() {

            @Override
            public void onData(JSONObject data, boolean flag) {
            }
        });
    }

    /**
     * Double-checked locking on the volatile field, locked on the JsonCallbackHub class object, so
     * concurrent first calls to this method create one instance.
     */
    public static ApmInsightManager getInstance() {
        if (instance == null) {
            synchronized (JsonCallbackHub.class) {
                if (instance == null) {
                    instance = new ApmInsightManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null config gives false, even when enabled is set.
     */
    public boolean isNetMonitorEnabled() {
        return this.enabled && this.config != null && this.config.enableNetMonitor();
    }
}
