/*
 * Gathers device state into a DeviceInfo snapshot and judges whether a CPU speed marks the process
 * abnormal. The constructor keeps the application context, falls back to AppContext.DEFAULT for a
 * null config, and builds the battery, thermal, CPU and abnormal-check helpers, passing itself as
 * their provider. getDeviceInfo combines a cached board platform, battery values, thermal status
 * and power-save state.
 */
package app.sysmonitor;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.deviceinfo.AppContext;
import app.deviceinfo.DeviceInfoProvider;

import app.battery2.BatterySampler;

import app.power.PowerContext;

import perf.cpu.PerfCollector;

import app.abnormal.AbnormalChecker;

import app.log3.PlatformCache;
import app.log3.PropertyReader;

public class SystemMonitor implements DeviceInfoProvider {

    public static volatile SystemMonitor instance;

    public Context appContext;
    public AppContext config;

    public BatterySampler batterySampler;
    public PowerContext thermalSampler;
    public PerfCollector cpuSampler;
    public AbnormalChecker abnormalChecker;

    public SystemMonitor(Context context, AppContext config) {
        this.appContext = context.getApplicationContext();
        this.config = config == null ? AppContext.DEFAULT : config;
        this.batterySampler = new BatterySampler(this.appContext, this);
        this.thermalSampler = new PowerContext(this.appContext, this);
        this.cpuSampler = new PerfCollector(this.appContext, this);
        this.abnormalChecker = new AbnormalChecker(this);
    }

    public DeviceInfoProvider.DeviceInfo getDeviceInfo() {
        DeviceInfoProvider.DeviceInfo deviceInfo = new DeviceInfoProvider.DeviceInfo();
        // the board platform is read once through SystemProperties and cached
        String platform = PlatformCache.platform;
        // Null means the platform has not been read yet; after a failure an empty string is
        // cached, so the lookup is not retried.
        if (platform == null) {
            Method method = PropertyReader.systemPropertiesGet;
            if (method != null) {
                try {
                    // Invoked statically, with an empty default for a missing property.
                    platform = (String) method.invoke(null, "ro.board.platform", "");
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    platform = "";
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    platform = "";
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    platform = "";
                }
            } else {
                platform = "";
            }
            PlatformCache.platform = platform;
        }
        deviceInfo.platform = platform;
        // The later two refresh calls usually fall inside the five-second throttle and return at
        // once, reusing this sample.
        batterySampler.refresh();
        deviceInfo.charging = batterySampler.charging;
        batterySampler.refresh();
        deviceInfo.level = batterySampler.level;
        PowerManager manager;
        int thermalStatus;
        // getCurrentThermalStatus exists from API 29; older devices or a missing PowerManager
        // report -1.
        if (Build.VERSION.SDK_INT >= 29 && (manager = thermalSampler.powerManager) != null) {
            thermalStatus = manager.getCurrentThermalStatus();
        } else {
            thermalStatus = -1;
        }
        deviceInfo.thermalStatus = thermalStatus;
        deviceInfo.powerSaveState = getPowerSaveState();
        batterySampler.refresh();
        deviceInfo.temperature = batterySampler.temperature;

        return deviceInfo;
    }

    public boolean isAbnormalProcess(float cpuSpeed) {
        // Outside a sampling environment, no process is reported abnormal.
        if (!abnormalChecker.canSample()) {
            Log.i("watson_assist", "isAbnormalProcess false, cpuSpeed " + cpuSpeed + ", not sample environment");
            return false;
        }

        SystemMonitor sysMonitor = (SystemMonitor) abnormalChecker.monitor;
        // A missing configured speed treats every sampled speed as abnormal.
        if (sysMonitor.config.configSpeed == null) {
            Log.i("watson_assist", "isAbnormalProcess true, cpuSpeed " + cpuSpeed + ", configSpeed:" + "null");
            return true;
        }

        // Example: cpuSpeed 1.5 against configSpeed 1.2 returns true, and equal values also count.
        if (cpuSpeed >= sysMonitor.config.configSpeed) {
            Log.i("watson_assist", "isAbnormalProcess true, cpuSpeed " + cpuSpeed + ", configSpeed:" + sysMonitor.config.configSpeed);
            return true;
        }

        return false;
    }

    public int getPowerSaveState() {
        PowerManager manager = this.batterySampler.powerManager;
        // Returns 1 when power-save mode is on, 0 when it is off and -1 without a PowerManager,
        // matching DeviceInfo.powerSaveState.
        return manager != null ? manager.isPowerSaveMode() ? 1 : 0 : -1;
    }
}
