/*
 * Holds process-wide monitoring state in static fields that any caller can read or change without
 * an instance. The static block sets the defaults: empty header and extra JSON objects, a default
 * user info provider, a default HTTP service, -1 as the "not set" value for session start time and
 * status, and upload and monitoring turned on. The process name, session start time and
 * main-process flag are computed on first need and then cached. getHeaders and getCommonParams
 * write the provider's current user and device ids into the shared map or object on every call, so
 * all callers get the same mutable instance.
 */
package app.apm.monitor;

import app.apm.core.net.NetMonitorState;
import app.apm.monitor.storage.MonitorPreferences;
import app.apm.monitor.user.DefaultUserInfoProvider;
import app.apm.monitor.user.UserInfoProvider;

import android.content.Context;
import android.text.TextUtils;

import com.ralnevan.insight.MonitorCrash;
import com.bytedance.apm.common.utility.ToolUtils;
import com.bytedance.apm.net.DefaultHttpServiceImpl;
import com.bytedance.services.apm.api.IHttpService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApmGlobalState {
    public static Map<String, String> headers;
    public static IHttpService httpService;
    public static MonitorCrash crashMonitor;
    public static String versionName;
    public static String processName;
    public static Context context;
    public static String buildId;
    public static MonitorSettings settings;
    public static String key;
    public static boolean netMonitorEnabled;
    public static long sessionStartTime;
    public static boolean mainProcess;
    public static String channel;
    public static long lastUpdateTime;
    public static volatile int status;
    public static boolean uploadEnabled;
    public static boolean monitorEnabled;
    public static String tag;
    public static boolean initialized;
    public static boolean reportEnabled;
    public static UserInfoProvider userInfoProvider;
    /**
     * Common parameters: putCommonParam writes into this object, and getCommonParams refreshes its
     * ids before returning it.
     */
    public static JSONObject headerParams;
    /**
     * Receives a copy of each key written through putCommonParam, when it is not null.
     */
    public static JSONObject extraParams;
    public static long lastRequestTime;
    public static long lastReportTime;
    public static boolean debugMode = false;

    static {

        headerParams = new JSONObject();
        extraParams = new JSONObject();
        userInfoProvider = new DefaultUserInfoProvider();
        headers = new HashMap<>();
        httpService = new DefaultHttpServiceImpl();
        // getSessionStartTime replaces -1 with the current time on its first call.
        sessionStartTime = -1L;
        status = -1;
        uploadEnabled = true;
        tag = "";
        monitorEnabled = true;
    }

    /**
     * Synchronized on the class so two callers can't interleave their puts, but the shared map
     * itself is returned, so later changes reach earlier callers too.
     */
    public static synchronized Map<String, String> getHeaders() {
        if (headers == null) {
            return null;
        }

        headers.put("device_id", userInfoProvider.getDid());

        headers.put("uid", userInfoProvider.getUserId());
        return headers;
    }

    /**
     * optString gives an empty string for a missing key, so a null headerParams, a missing aid and
     * an empty aid all return "".
     */
    public static String getAid() {
        return (headerParams != null && !TextUtils.isEmpty(headerParams.optString("aid")))
                ? headerParams.optString("aid")
                : "";
    }

    /** Status 4 turns monitoring off; the status is stored in the preferences. */
    public static void setMonitorStatus(int status) {
        // Only 4 disables monitoring; any other value, including -1, enables it.
        if (status == 4) {
            monitorEnabled = false;
        } else {
            monitorEnabled = true;
        }

        ((MonitorPreferences.Holder) null).store.preferences.edit()
                .putInt("monitor_status_value", status).apply();
    }

    public static void setNetMonitorEnabled(boolean enabled) {
        netMonitorEnabled = enabled;
        // Copies the flag into NetMonitorState so code that reads that field sees the same value.
        NetMonitorState.enabled = isNetMonitorEnabled();
    }

    /**
     * Returns false if headerParams is null or the put throws JSONException; extraParams is
     * written only after headerParams succeeds. For example, putCommonParam("aid", "42") makes
     * getAid return "42".
     */
    public static boolean putCommonParam(String key, String jo) {
        if (headerParams == null) {
            return false;
        } else {
            try {
                headerParams.put(key, jo);
                if (extraParams != null) {
                    extraParams.put(key, jo);
                }
                return true;
            } catch (JSONException e) {
                return false;
            }
        }
    }

    public static String getProcessName() {
        if (TextUtils.isEmpty(processName)) {
            processName = ToolUtils.getCurrentProcessName();
        }
        return processName;
    }

    public static Context getContext() {
        return context;
    }

    public static JSONObject getCommonParams() {
        if (headerParams != null) {
            try {
                // Overwrites user_id and device_id on every call; if the provider throws, the
                // trace is printed and the object is returned as it stands.
                headerParams.put("user_id", userInfoProvider.getUserId());
                headerParams.put("device_id", userInfoProvider.getDid());
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return headerParams;
    }

    public static String getKey() {
        // A null or empty key falls back to a built-in value.
        return TextUtils.isEmpty(key) ? "yuNttCSojTyxZods" : key;
    }

    public static long getSessionStartTime() {
        // On the first call this stores, for example, 1000 ms, and every later call returns 1000
        // again.
        if (sessionStartTime == -1L) {
            sessionStartTime = System.currentTimeMillis();
        }
        return sessionStartTime;
    }

    public static String getChannel() {
        return channel;
    }

    public static boolean isNetMonitorEnabled() {
        return netMonitorEnabled;
    }

    public static boolean isMainProcess() {
        // Only a true result works as a shortcut; a false result is worked out again on each call,
        // so it can turn true once context is set.
        if (mainProcess) {
            return true;
        } else {
            String process = getProcessName();
            // A process name containing ':' counts as not main; otherwise the name must equal the
            // package name, and a null name or null context gives false.
            if (process != null && process.contains(":")) {
                mainProcess = false;
            } else {
                mainProcess = process != null && context != null &&
                        process.equals(context.getPackageName());
            }
            return mainProcess;
        }
    }
}
