/*
 * A lazily created singleton that registers a ConfigManager listener when it is built and reports
 * whether network monitoring is on, from its enabled flag and its init config.
 */
package app.apm.monitor;

import app.apm.core.config.ConfigListener;
import app.config6.ConfigManager;
import com.bytedance.apm.insight.ApmInsightInitConfig;

import org.json.JSONObject;

public class ApmInsightConfigManager {

    /**
     * Volatile so the double-checked lock in getInstance never hands out a reference before
     * construction has finished.
     */
    public static volatile ApmInsightConfigManager instance;
    public ApmInsightInitConfig config;
    public boolean enabled;

    public static ApmInsightConfigManager getInstance() {
        if (instance == null) {
            // Locks on ConfigManager.class rather than on this class.
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ApmInsightConfigManager();
                }
            }
        }
        return instance;
    }

    public ApmInsightConfigManager() {
        ConfigManager.getInstance().addListener(new ConfigListener() {
            @Override
            public void onConfigChanged(JSONObject jsonObject, boolean remote) {
                ApmInsightConfigManager.this.getClass();
            }
        });
    }

    public boolean isNetMonitorEnabled() {
        // All three conditions must hold; a null config gives false.
        return enabled && config != null && config.enableNetMonitor();
    }
}
