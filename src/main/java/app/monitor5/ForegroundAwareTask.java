/*
 * Base for tasks that follow foreground state: the constructor takes enabled from
 * MonitorGlobals.isMainProcess() and foreground from ActivityLifeObserver, start and stop flip
 * foreground, and refresh posts a StateChangeRunnable to EventManager.
 */
package app.monitor5;

import webview.event.MonitorGlobals;

import com.bytedance.apm.core.ActivityLifeObserver;

import app.event.EventManager;

/**
 * 可以处理前、后台状态回调的基类
 */
public abstract class ForegroundAwareTask implements TrafficCollector {

    public boolean enabled;
    public boolean foreground;
    public String name;

    public ForegroundAwareTask(String name) {
        this.name = name;
        this.enabled = MonitorGlobals.isMainProcess();
        this.foreground = ActivityLifeObserver.getInstance().isForeground();
    }

    @Override
    public void start() {
        foreground = true;
    }

    @Override
    public void stop() {
        foreground = false;
    }

    @Override
    public void refresh() {
        // Captures the flag at post time, before a later start or stop can change it.
        final boolean currentForeground = foreground;
        EventManager.InstanceHolder.INSTANCE.post(new StateChangeRunnable(this, currentForeground));
    }
}
