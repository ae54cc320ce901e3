/*
 * Battery collector that reads its switches and sampling period from the "battery" settings block
 * and follows the activity lifecycle. A pause marks the app as background and, unless background
 * collection is allowed, unregisters it from the EventManager. A resume marks it foreground and
 * registers it again.
 */
package app.battery;

import app.perf.PerfCollector;

import app.event.EventManager;

import webview.event.MonitorGlobals;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public class BatteryMonitor extends PerfCollector {
    public boolean enableUpload;
    public boolean backgroundEnable;
    public int sampleInterval = 5;

    public BatteryMonitor() {
        this.settingKey = "battery";
        EventManager.getInstance().register(this);
    }

    // sample_interval is configured in minutes
    @Override
    public long getCollectInterval() {
        // Long multiplication keeps large values from overflowing int; the default of 5 gives
        // 300000 ms.
        return sampleInterval * 60000L;
    }

    @Override
    public void applyModuleSettings(JSONObject moduleCfg) {
        enableUpload = moduleCfg.optInt("enable_upload", 0) == 1;
        backgroundEnable = moduleCfg.optInt("background_enable", 0) == 1;
        // Missing keys leave both flags off and the period at 5.
        sampleInterval = moduleCfg.optInt("sample_interval", 5);
    }

    @Override
    public boolean isCollectEnabled() {
        return enableUpload;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        inBackground = true;
        Context context = MonitorGlobals.appContext;
        if (!backgroundEnable) {
            EventManager.Holder.INSTANCE.doUnRegister(this);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        inBackground = true;
        Context context = MonitorGlobals.appContext;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        inBackground = false;
        Context context = MonitorGlobals.appContext;
        EventManager.Holder.INSTANCE.register(this);
    }
}
