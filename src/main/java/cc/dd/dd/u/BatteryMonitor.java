/*
 * Keeps the latest battery temperature, charge status and charge percentage, updated by a receiver
 * for the battery-changed broadcast. The single instance from getInstance builds the receiver and
 * filter when it is constructed. register attaches the receiver to the application context from
 * MonitorGlobals at most once. The fields change only after that.
 */
package cc.dd.dd.u;

import webview.event.MonitorGlobals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.log2.Logger;

public class BatteryMonitor {
    public float temperature;//电池温度
    public float batteryPercent;//百分比
    public IntentFilter batteryFilter;
    public boolean registered;
    public BroadcastReceiver batteryReceiver;
    public int status;


    public BatteryMonitor() {
        initReceiver();
    }

    public static class InstanceHolder {
        public static final BatteryMonitor instance = new BatteryMonitor();
    }

    public static BatteryMonitor getInstance() {
        return InstanceHolder.instance;
    }

    public final void initReceiver() {
        batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;
                // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 315 becomes 31.5.
                temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;//抛出当前温度
                status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);//抛出当前的充电状态
                intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                int current = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);//抛出当前电量
                int total = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);//抛出总电量
                // The level is scaled to a percentage of the scale extra: level 45 of scale 50
                // gives 4500 / 50 = 90.0.
                int percent = current * 100;
                batteryPercent = percent / (float) total;
                Logger.join(new String[]{"percent:" + batteryPercent + " level:" + current + " scale:" + total});
            }
        };
        batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    }

    public synchronized void register() {
        // registered is set true before the call, so every later call returns early even if this
        // attempt threw.
        if (registered) return;
        try {
            registered = true;
            MonitorGlobals.appContext.registerReceiver(batteryReceiver, batteryFilter);
        } catch (Exception ignored) {
        }
    }
}
