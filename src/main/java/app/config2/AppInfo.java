/*
 * Holds process-wide app and device facts in static fields, and fills most of them lazily from the
 * report config and identity provider in MonitorGlobals. Getters use double-checked locking on the
 * class, so only the first successful caller reads the config. A null result is read again on the
 * next call, while a missing numeric code becomes 0 and stays 0. getCommonParams combines these
 * values into one shared map of request parameters. getSettings uses the process name to decide
 * whether this is the main process.
 */
package app.config2;

import webview.event.ReportConfig;

import prefs.IdentityProvider;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.apm.common.utility.ToolUtils;

import java.util.HashMap;
import java.util.Map;

import app.params.ParamsProvider;

import app.util5.AppContext;

import webview.event.MonitorGlobals;

import org.json.JSONObject;

public class AppInfo extends AppContext {
    public static String appName;
    public static String versionName;
    public static String channel;
    public static String processName;
    public static String sessionId;
    /**
     * -1 means not yet read; getVersionCode and getUpdateVersionCode replace it with the config
     * value, or with 0 when there is no config.
     */
    public static int versionCode = -1;
    public static int updateVersionCode = -1;
    public static boolean initialized2;
    public static long initTime = -1;
    public static long startTime;
    public static Map<String, String> commonParams;
    /**
     * Null until getSettings first runs; the boxed Boolean keeps the unset state apart from false.
     */
    public static Boolean mainProcess;
    public static long lastSampleTime = -1;

    public static int cachedVersion = -1;
    public static JSONObject settings;

    public static ParamsProvider configProvider;

    public static JSONObject getExtraSettings() {
        if (settings == null) {
            synchronized (AppInfo.class) {
                // Checked again under the lock, so two threads that both pass the first check read
                // the config only once.
                if (settings == null) {
                    ReportConfig config = MonitorGlobals.reportConfig;
                    settings = config != null ? config.extra : null;
                }
            }
        }
        return settings;
    }

    public static int getAppId() {
        ReportConfig config = MonitorGlobals.reportConfig;
        return config != null ? config.aid : 0;
    }

    public static String getVersionName() {
        if (TextUtils.isEmpty(versionName)) {
            synchronized (AppInfo.class) {
                if (TextUtils.isEmpty(versionName)) {
                    ReportConfig config = MonitorGlobals.reportConfig;
                    versionName = config != null ? config.versionName : null;
                }
            }
        }
        return versionName;
    }

    public static String getProcessName() {
        if (processName == null) {
            synchronized (AppInfo.class) {
                if (processName == null) {
                    Context appContext = MonitorGlobals.appContext;
                    processName = ToolUtils.getCurrentProcessName();
                }
            }
        }
        return processName;
    }

    public static String getChannel() {
        if (channel == null) {
            synchronized (AppInfo.class) {
                if (channel == null) {
                    ReportConfig config = MonitorGlobals.reportConfig;
                    channel = config != null ? config.channel : null;
                }
            }
        }
        return channel;
    }

    public static String getDeviceId() {
        IdentityProvider provider = MonitorGlobals.identityProvider;
        return provider != null ? provider.getDid() : null;
    }

    public static long getStartTime() {
        // Any value of 0 or less counts as unset, so the first call stamps the current wall-clock
        // time and later calls return that time unchanged.
        if (startTime <= 0) {
            startTime = System.currentTimeMillis();
        }
        return startTime;
    }

    public static long getInitTime() {
        // Only a negative value counts as unset here, so an initTime of 0 set elsewhere is kept.
        if (initTime < 0) {
            initTime = System.currentTimeMillis();
        }
        return initTime;
    }

    public static int getUpdateVersionCode() {
        if (updateVersionCode == -1) {
            synchronized (AppInfo.class) {
                if (updateVersionCode == -1) {
                    ReportConfig config = MonitorGlobals.reportConfig;
                    // With no config, 0 is stored, which is not the -1 sentinel, so a config that
                    // appears later is never read.
                    updateVersionCode = config != null ? config.updateVersionCode : 0;
                }
            }
        }
        return updateVersionCode;
    }

    public static Map<String, String> getCommonParams() {
        // The fixed entries are built only once and the map is shared by all callers, so the puts
        // below change it for everyone.
        if (commonParams == null) {
            commonParams = new HashMap<>();
            commonParams.put("aid", String.valueOf(getAppId()));
            commonParams.put("os", "Android");
            commonParams.put("device_platform", "android");
            commonParams.put("os_api", "" + android.os.Build.VERSION.SDK_INT);
            commonParams.put("update_version_code", String.valueOf(getUpdateVersionCode()));
            commonParams.put("version_code", getVersionName());
            commonParams.put("channel", getChannel());
            commonParams.put("device_model", Build.MODEL);
            commonParams.put("device_brand", Build.BRAND);
        }
        // Set on every call, outside the one-time block, so a device id that becomes available
        // later is picked up.
        commonParams.put("device_id", getDeviceId());
        if (AppContext.isInitialized()) {
            commonParams.put("_log_level", "debug");
        }
        // Config headers, with the user and device ids added, are copied last and override
        // same-named entries above. Any exception in this block is swallowed, so the base map is
        // still returned.
        try {
            Map<String, String> tmp = null;
            ReportConfig config = MonitorGlobals.reportConfig;
            if (config != null) {
                tmp = config.headers;
                tmp.put("user_id", MonitorGlobals.identityProvider.getUserId());
                tmp.put("device_id", MonitorGlobals.identityProvider.getDid());
            }
            if (tmp != null && tmp.size() > 0) {
                for (Map.Entry<String, String> entry : tmp.entrySet()) {
                    commonParams.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable ignored) {
        }
        return commonParams;
    }

    public static int getVersionCode() {
        if (versionCode == -1) {
            synchronized (AppInfo.class) {
                if (versionCode == -1) {
                    ReportConfig config = MonitorGlobals.reportConfig;
                    versionCode = config != null ? config.versionCode : 0;
                }
            }
        }
        return versionCode;
    }

    public static long getDefaultTime() {
        Context appContext = MonitorGlobals.appContext;
        return 0;
    }

    public static boolean getSettings() {
        if (mainProcess == null) {
            synchronized (AppInfo.class) {
                if (mainProcess == null) {
                    String processName = getProcessName();
                    // A name with a colon, such as pkg:push, marks a secondary process; otherwise
                    // this is the main process only if the name equals the package name exactly.
                    if (processName != null && processName.contains(":")) {
                        mainProcess = false;
                    } else {
                        mainProcess = processName != null && processName.equals(application.getPackageName());
                    }
                }
            }
        }
        return mainProcess;
    }
}
