/*
 * Process-wide monitor state held entirely in public static fields: identity, app key, process
 * info, timing and feature flags. Some getters fill values lazily on first use (process name,
 * start time, main-process flag). Others refresh entries in shared containers before returning
 * them (common params, device params). Callers get the shared objects themselves, so any change
 * they make is seen everywhere.
 */
package webview.event;

import android.content.Context;

import com.ralnevan.insight.MonitorCrash;
import com.bytedance.apm.common.utility.ToolUtils;
import com.bytedance.apm.net.DefaultHttpServiceImpl;
import com.bytedance.services.apm.api.IHttpService;

import java.util.HashMap;
import java.util.Map;

import app.monitor3.MonitorConfig;
import app.util5.AppContext;
import prefs.DefaultIdentityProvider;
import prefs.IdentityProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class MonitorGlobals {
    public static JSONObject commonParams;
    public static Context appContext;
    public static Context context;
    public static String authToken;
    public static String appKey;
    public static boolean debugMode;
    public static IdentityProvider identityProvider;
    public static Map<String,String> extraMap;
    public static volatile int monitorStatus;
    public static IHttpService httpService;
    public static String processName;
    public static boolean mainProcess;
    public static String channel;
    public static long bootTime;
    public static long lastUpdateTime;
    public static ReportConfig reportConfig;
    public static long firstLaunchTime;
    public static long startTime;
    public static JSONObject extraParams;
    public static String sessionId;
    public static String deviceId;
    public static String extraTag;
    public static boolean monitorEnabled;
    public static MonitorCrash crashMonitor;
    public static boolean crashEnabled;
    public static boolean enabled;
    public static boolean reportEnabled;
    public static boolean uploadEnabled;

    static {
        commonParams = new JSONObject();
        extraParams = new JSONObject();
        identityProvider = new DefaultIdentityProvider();
        extraMap = new HashMap();
        httpService = new DefaultHttpServiceImpl();
        startTime = -1;
        monitorStatus = -1;
        enabled = true;
        extraTag = "";
        monitorEnabled = true;
        crashEnabled = false;
    }

    public static java.util.Map<String, String> getDeviceParams() {
        // Locked on the class so both puts and the return happen together; the returned map is the
        // shared extraMap, refreshed with the current device id and user id on every call.
        synchronized (MonitorGlobals.class) {
            if (extraMap == null) {
                return null;
            }
            extraMap.put("device_id", identityProvider.getDid());
            extraMap.put("uid", identityProvider.getUserId());
            return extraMap;
        }
    }

    public static String getAid() {
        // Returns an empty string rather than null when there are no common params or the aid
        // entry is missing or empty.
        if (commonParams == null || android.text.TextUtils.isEmpty(commonParams.optString("aid"))) {
            return "";
        }
        return commonParams.optString("aid");
    }

    // Status 4 turns monitoring off; the value is persisted.
    public static void setMonitorStatus(int status) {
        monitorEnabled = status != 4;
        MonitorConfig.Holder.instance.preferences.edit().putInt("monitor_status_value", status).apply();
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
        AppContext.initialized = isDebugMode();
    }

    /**
     * Writes the pair into commonParams and, when present, extraParams; returns false if
     * commonParams is null or a put throws JSONException.
     */
    public static boolean putExtraParam(String key, String value) {
        JSONObject params = commonParams;
        if (params == null) {
            return false;
        }
        try {
            params.put(key, value);
            if (extraParams != null) {
                extraParams.put(key, value);
            }
            return true;
        } catch (JSONException ignored) {
            return false;
        }
    }

    public static String getProcessName() {
        // Caches the name from ToolUtils; a null or empty result is looked up again on the next
        // call.
        if (android.text.TextUtils.isEmpty(processName)) {
            processName = ToolUtils.getCurrentProcessName();
        }
        return processName;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * user_id and device_id are refreshed from the identity provider on each call; any failure is
     * printed and the object is still returned.
     */
    public static JSONObject getCommonParams() {
        if (commonParams != null) {
            try {
                commonParams.put("user_id", identityProvider.getUserId());
                commonParams.put("device_id", identityProvider.getDid());
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return commonParams;
    }

    public static String getAppKey() {
        // Falls back to a built-in default when no app key has been set; WebViewJsInjector uses
        // this key to decrypt its scripts.
        if (android.text.TextUtils.isEmpty(appKey)) {
            return "YOUR_AES_KEY_16B";
        }
        return appKey;
    }

    public static long getStartTime() {
        // The first call stores the current time, and later calls return that same value until
        // startTime is reset to -1.
        if (startTime == -1) {
            startTime = System.currentTimeMillis();
        }
        return startTime;
    }

    public static String getChannel() {
        return channel;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isMainProcess() {
        boolean cached = mainProcess;
        // Only a true result is cached; a false result is worked out again on each call.
        if (cached) {
            return cached;
        }
        String currentName = getProcessName();
        // A name with a colon, such as pkg:push, marks a secondary process. Otherwise the name
        // must equal the package name, and a null name or null context gives false.
        if (currentName == null || !currentName.contains(":")) {
            Context context = appContext;
            mainProcess = currentName != null && context != null && currentName.equals(context.getPackageName());
        } else {
            mainProcess = false;
        }
        return mainProcess;
    }
}
