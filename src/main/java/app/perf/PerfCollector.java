/*
 * Base class for performance collectors driven by the activity lifecycle, remote config refreshes
 * and a shared timer tick. A subclass must set settingKey; init then registers the instance with
 * the lifecycle observer and the config manager and calls onInit. When config reports ready,
 * onReady starts collection: the collector joins the EventManager ticks only if isCollectEnabled
 * is true, collects once at once, and onTick collects again each time more than getCollectInterval
 * milliseconds have passed. Config refreshes reach applyModuleSettings through the entry named by
 * settingKey.
 */
package app.perf;

import app.event.EventManager;
import app.listener.ActivityLifecycleCallback;
import app.log2.Logger;
import app.log.entry.AccountStore;
import apm.util.ApmUtils;
import monitor.callback.RefreshCallback;
import net.syrovel.MonitorCenter;
import webview.event.MonitorGlobals;

import androidx.fragment.app.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.apm.core.ActivityLifeObserver;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.services.slardar.config.IConfigManager;

import org.json.JSONObject;

/**
 * 启动采集上报逻辑
 */
public abstract class PerfCollector implements ActivityLifecycleCallback, RefreshCallback, EventManager.TimeListener {

    @Override
    public void onFragmentAttached(Activity activity, Fragment fragment) {

    }

    /**
     * Must be non-empty before init, and selects this collector's entry under performance_modules.
     */
    public String settingKey;

    /**
     * Wall-clock millis taken after the last collect returned; onTick measures elapsed time from
     * here.
     */
    public long lastCollectTime;

    /**
     * Seeded from foreground state in init, cleared on resume, set again on pause or stop.
     */
    public boolean inBackground;

    /**
     * onTick collects nothing until this turns true in onReady.
     */
    public boolean ready;

    /**
     * Ensures the EventManager registration happens at most once.
     */
    public boolean started;

    public boolean initialized;

    public final void init() {
        // Repeat calls stop here, so listeners are not registered twice.
        if (initialized) {
            return;
        }

        // Checked before initialized is set, so after this exception init can be retried once the
        // key is set.
        if (TextUtils.isEmpty(settingKey)) {
            throw new IllegalStateException("Must set collector Setting key, before init");
        }
        initialized = true;

        ActivityLifeObserver.getInstance().register(this);
        // Without this seed, a collector started in the background would look foregrounded until
        // the next pause or stop.
        inBackground = !ActivityLifeObserver.getInstance().isForeground();

        onInit();

        ServiceManager.getService(IConfigManager.class).registerConfigListener(this);


        if (MonitorGlobals.isDebugMode()) {
            Logger.join(new String[]{"perf init: " + settingKey});
        }

    }

    public void onInit() {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        inBackground = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        inBackground = true;
        Context context = MonitorGlobals.context;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        inBackground = true;
        Context context = MonitorGlobals.context;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Every call collects immediately and restarts the interval, but only the first call can
     * register for ticks.
     */
    public final void startCollecting() {
        if (!started) {
            started = true;
            // Read only on the first start; if it is false then, later calls here never register
            // this collector for ticks.
            if (isCollectEnabled()) {
                EventManager.Holder.instance.register(this);
            }
        }
        //立即采集
        collect();
        lastCollectTime = System.currentTimeMillis();
    }

    @Override
    public void onReady() {
        ready = true;
        startCollecting();
    }


    @Override
    public void onRefresh(JSONObject response, boolean useEncrypt) {
        JSONObject setting;
        // A missing performance_modules object or a missing entry for settingKey returns without
        // touching the settings.
        JSONObject json = response.optJSONObject("performance_modules");
        if (json == null) {
            return;
        }

        setting = json.optJSONObject(settingKey);
        if (setting == null) {
            return;
        }

        setting.optInt("enable_upload", 0);
        applyModuleSettings(setting);
    }

    @Override
    public final void onTick(long now) {
        long interval = getCollectInterval();
        // A zero or negative interval turns off periodic collection; only startCollecting still
        // collects.
        if (interval <= 0) {
            return;
        }
        long time = now - lastCollectTime;
        // With interval 60000 and lastCollectTime 1000, a tick at 61000 gives 60000, which is not
        // greater, so nothing happens; a tick at 61001 collects.
        if (time > interval && ready) {
            collect();
            // Takes the current time instead of now, so the next interval counts from when collect
            // finishes.
            lastCollectTime = System.currentTimeMillis();
        }
    }

    public void applyConfig(AccountStore account) {
        // Fills the account's extra params before MonitorCenter receives it.
        ApmUtils.fillExtraParams(account, false);
        MonitorCenter.getInstance().updateAccount(account);
    }

    /**
     * 配置发生改变时候调用
     */
    public abstract void applyModuleSettings(JSONObject setting);

    public abstract boolean isCollectEnabled();

    public abstract long getCollectInterval();

    public abstract void collect();
}
