/*
 * Extends the monitor base by looking up the system PowerManager from the given context once, at
 * construction, and keeping it in a public field for later power queries.
 */
package app.power;

import android.content.Context;
import android.os.PowerManager;

import app.deviceinfo.DeviceInfoProvider;

import app.sysmonitor.MonitorBase;

public class PowerContext extends MonitorBase {
    public PowerManager     powerManager;

    public PowerContext(Context context, DeviceInfoProvider deviceInfoProvider) {
        super(context, deviceInfoProvider);

        powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
    }
}
