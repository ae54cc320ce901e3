/*
 * Returns the device battery capacity percentage from BatteryManager, reading it again at most
 * once a minute and returning 0 when no context is available or the read fails.
 */
package app.crash.collect;

import android.content.Context;
import android.os.BatteryManager;

import com.ralnevan.insight.CrashGlobals;

public class BatteryLevelReader {
    /**
     * Starting at -1 makes the first call read, since the current time minus -1 is always past a
     * minute.
     */
    public volatile long lastReadTime = -1L;
    public volatile int cachedLevel;

    public BatteryLevelReader(Context context) {
    }

    // The level is cached for one minute.
    public synchronized int getBatteryLevel() {
        long now = System.currentTimeMillis();
        if (now - this.lastReadTime < 60000L) {
            return this.cachedLevel;
        } else {
            this.cachedLevel = this.readBatteryLevel(now);
            return this.cachedLevel;
        }
    }

    /**
     * The read time is stamped before getIntProperty, so a throwing read caches 0 for a minute,
     * while a null context returns 0 without stamping and is retried on the next call.
     */
    public final int readBatteryLevel(long timestamp) {
        Context ctx = CrashGlobals.context();
        if (ctx == null) {
            return 0;
        } else {
            try {
                BatteryManager manager = (BatteryManager) ctx.getSystemService("batterymanager");
                this.lastReadTime = timestamp;
                // 4 is BatteryManager.BATTERY_PROPERTY_CAPACITY
                return manager.getIntProperty(4);
            } catch (Throwable e) {
                return 0;
            }
        }
    }
}
