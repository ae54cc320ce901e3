/*
 * Battery reporter that, on each collect call, builds a "temperature" record from shared
 * BatteryStats readings and passes it to report inside a task posted to the EventManager, gated by
 * flags that BatteryMonitor sets from settings and lifecycle.
 */
package app.battery;

import apm.util.ApmUtils;

import app.log.entry.ModuleConfig;

import android.text.TextUtils;

import sdk.monitor.power.stats.BatteryStats;

import com.bytedance.apm.core.ActivityLifeObserver;

import app.log2.Logger;

import app.event.EventManager;

import org.json.JSONObject;

public class BatteryTemperatureReporter extends BatteryMonitor {

    public BatteryTemperatureReporter() {
        BatteryStats.getInstance().register();
    }

    @Override
    public void collect() {
        // Proceeds only when upload is on and the app is in the foreground or background sampling
        // is allowed.
        if (enableUpload && (!this.inBackground || this.backgroundEnable)) {
            String topActivityClassName = ActivityLifeObserver.getInstance().getTopActivityClassName();
            if (TextUtils.isEmpty(topActivityClassName)) {
                topActivityClassName = "null";
            }

            // Copied into a final local so the anonymous Runnable can capture it; an empty class
            // name is reported as the literal "null".
            final String scene = topActivityClassName;
            EventManager.Holder.INSTANCE.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        BatteryStats batteryInstance = BatteryStats.Holder.INSTANCE;
                        JSONObject configJO = new JSONObject();
                        configJO.put("battery_temperature", batteryInstance.temperature);
                        configJO.put("capacity_all", ApmUtils.getBatteryCapacity());
                        configJO.put("capacity_pct", batteryInstance.batteryPercent);
                        JSONObject extraJO = new JSONObject();
                        extraJO.put("scene", scene);
                        // Read when the task runs, so it can differ from the state that passed the
                        // check in collect.
                        extraJO.put("is_front", !inBackground);

                        ModuleConfig config = new ModuleConfig("temperature", "", "", false, configJO, extraJO, null);
                        report(config);
                        Logger.join(new String[]{"temperature"});
                    } catch (Exception ignore) {
                    }
                }
            });

        }
    }
}
