/*
 * Reads battery status, level and temperature from the sticky ACTION_BATTERY_CHANGED broadcast
 * into public fields that callers read after calling refresh. Reads are throttled, so refresh
 * calls within five seconds of the last read keep the stored values.
 */
package app.battery2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;

import app.deviceinfo.DeviceInfoProvider;

import app.sysmonitor.MonitorBase;

public class BatterySampler extends MonitorBase {
    public PowerManager powerManager;
    public boolean charging = false;
    public int status = -1;
    public int level = 0;
    public float temperature = 0.0F;
    /**
     * Elapsed-realtime millis of the last read attempt; 0 forces the first refresh through.
     */
    public long lastSampleTime = 0;
    public BatteryManager batteryManager;

    public BatterySampler(Context context, DeviceInfoProvider config) {
        super(context, config);
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        batteryManager = (BatteryManager) this.context.getSystemService(Context.BATTERY_SERVICE);
    }

    // re-reads the sticky battery broadcast at most once every 5 seconds
    public final synchronized void refresh() {
        long current = SystemClock.elapsedRealtime();
        if (lastSampleTime != 0 && (current - lastSampleTime) < 5000) {
            return;
        }

        // Stamped before reading, so a null intent still starts a new five-second wait.
        lastSampleTime = current;

        // A null receiver just returns the current sticky intent.
        Intent intent = context.registerReceiver(
                null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        if (intent == null) {
            return;
        }

        status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        charging = false;

        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                charging = true;
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                // Full counts as charging only when BatteryManager.isCharging, available from API
                // 23, says so.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && batteryManager != null) {
                    charging = batteryManager.isCharging();
                }
                break;
        }

        level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        // The extra is in tenths of a degree Celsius, so 315 becomes 31.5.
        temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0F;
    }
}
