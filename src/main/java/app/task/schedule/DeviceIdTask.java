/*
 * Polls for a device id: each run stops if the holder already has one, otherwise reads the id from
 * the common params and either stores it or reposts itself after the period.
 */
package app.task.schedule;

import android.os.Handler;
import android.text.TextUtils;

import com.ralnevan.insight.CrashGlobals;

import app.log6.Logger;
public class DeviceIdTask extends DelayedTask {

    public DeviceIdTask(Handler handler, long delayMillis, long periodMillis) {
        super(handler, delayMillis, periodMillis);
    }

    @Override
    public void run() {
        if (CrashGlobals.deviceIdHolder().hasDeviceId()) {
            Logger.info("[DeviceIdTask] did is done, stop check.");
            return;
        }

        String did = CrashGlobals.commonParams().getDeviceId();
        // An empty id or the literal "0" counts as not yet available; the task reposts itself
        // after periodMillis, so polling continues until a usable id appears.
        if (TextUtils.isEmpty(did) || "0".equals(did)) {
            scheduleDelayed(getPeriodMillis());
            Logger.info("[DeviceIdTask] did is null, continue check.");
            return;
        }
        CrashGlobals.deviceIdHolder().setDeviceId(did);
        Logger.info("[DeviceIdTask] did is " + did);
    }
}
