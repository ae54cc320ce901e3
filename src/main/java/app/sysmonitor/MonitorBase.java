/*
 * Abstract base that keeps the Context and DeviceInfoProvider passed in, for subclasses such as
 * BatterySampler to use.
 */
package app.sysmonitor;

import android.content.Context;

import app.deviceinfo.DeviceInfoProvider;

public abstract class MonitorBase {

    public Context context;
    public DeviceInfoProvider config;

    public MonitorBase(Context context, DeviceInfoProvider config) {
        this.context = context;
        this.config = config;
    }
}
