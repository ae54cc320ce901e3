/*
 * Holds one tracker per app id in a static map and routes events into that instance's
 * SessionTracker. init registers the instance and then builds EventConfig, JsonFiller and
 * SessionTracker in that order, because each one takes the one before it. The onEvent, trackEvent
 * and onMiscEvent entry points wrap their input in CustomEvent, EventV3 or EventMisc objects
 * before adding them to the tracker. Static flags, the Application, the HTTP client and the
 * lifecycle callback are shared by all instances. Identity getters read from JsonFiller and return
 * "" until init has created it.
 */
package app.tracker;

import session.LaunchRunnable;
import session.SessionTracker;

import analytics.collect.EventConfig;
import analytics.collect.JsonFiller;
import analytics.collect.ParamsFactory;

import analytics.event.CustomEvent;
import analytics.event.Event;
import analytics.event.EventMisc;
import analytics.event.EventV3;

import core.AppLog2;
import core.DefaultHttpClient;
import core.IdLoader;

import crypto.CryptoUtil;

import hook.DataObserver;
import hook.RequestExecutor;

import lifecycle.LifecycleTracker;

import app.net.HttpClient;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.apm.common.utility.ToolUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class AppLogInstance {
    /**
     * These static switches are shared by every instance; apart from logLevel, the class exposes
     * accessors for them.
     */
    public static int logLevel = 1;
    public static boolean enabled = true;
    public static boolean launchEnabled = true;
    public static boolean eventEnabled = true;
    @SuppressLint({"StaticFieldLeak"})
    public volatile EventConfig eventConfig;
    public Map<String, String> extraParams;
    @SuppressLint({"StaticFieldLeak"})
    public volatile JsonFiller jsonFiller;
    public SessionTracker sessionTracker;

    /**
     * Builds an instance that is neither registered nor initialised, so the getters return "" and
     * the tracker-based calls return early or fail inside their own catch.
     */
    public AppLogInstance() {
        AppLog2.logError(null);
    }

    public AppLogInstance(@NonNull Context context, @NonNull InitConfig2 initConfig2, Map<String, String> map) {
        // Assigned before init so the map is already in place when init registers the instance.
        this.extraParams = map;
        init(context, initConfig2);
    }

    /**
     * Keyed by app id; init puts the instance here, replacing any earlier instance registered
     * under the same id.
     */
    public static ConcurrentHashMap<String, AppLogInstance> instances = new ConcurrentHashMap<>();
    public static volatile LifecycleTracker lifecycleCallbacks;
    public static volatile CryptoUtil cryptoUtil;
    public static volatile boolean dataCollection;
    public static boolean persistEnabled = true;
    public static Application application;
    public static HttpClient httpClient;
    public static HttpClient defaultHttpClient = new DefaultHttpClient();

    public static HttpClient getHttpClient() {
        // Falls back to the shared DefaultHttpClient whenever no custom client is set, so
        // setHttpClient(null) restores the default.
        return httpClient == null ? defaultHttpClient : httpClient;
    }

    public static void setHttpClient(HttpClient httpClient2) {
        httpClient = httpClient2;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isPersistEnabled() {
        return persistEnabled;
    }

    public static boolean isEventEnabled() {
        return eventEnabled;
    }

    /**
     * Broadcasts the same Event object to each registered instance that has a session tracker;
     * instances without one are skipped.
     */
    public static void dispatchEvent(Event event) {
        ConcurrentHashMap<String, AppLogInstance> concurrentHashMap = instances;
        if (concurrentHashMap != null && concurrentHashMap.size() > 0) {
            for (AppLogInstance next : instances.values()) {
                if (next.sessionTracker != null) {
                    next.sessionTracker.addEvent(event);
                }
            }
        }
    }

    public static DataObserver getDataObserver() {
        return null;
    }

    public static RequestExecutor getRequestExecutor() {
        return null;
    }

    public static AppLogInstance getInstance(String appId) {
        return instances.get(appId);
    }

    public static AppLogInstance getOrCreate(@NonNull Context context, @NonNull InitConfig2 initConfig2) {
        return getOrCreate(context, initConfig2, null);
    }

    /**
     * A new instance registers itself during init. For an existing instance, a null extraParams
     * adopts the caller's map by reference; otherwise putAll merges it in, so on a clash the later
     * value wins.
     */
    public static AppLogInstance getOrCreate(@NonNull Context context, @NonNull InitConfig2 initConfig2, Map<String, String> map) {
        AppLogInstance appLogInstance = instances.get(initConfig2.getAppId());
        if (appLogInstance == null) {
            return new AppLogInstance(context, initConfig2, map);
        }
        if (appLogInstance.extraParams == null) {
            appLogInstance.extraParams = map;
        } else if (map != null) {
            appLogInstance.extraParams.putAll(map);
        }
        return appLogInstance;
    }

    public static boolean isLaunchEnabled() {
        return launchEnabled;
    }

    public static void setEventEnabled(boolean z) {
        eventEnabled = z;
    }

    public static void setLaunchEnabled(boolean z) {
        launchEnabled = z;
    }

    public String getDeviceId() {
        return this.jsonFiller != null ? this.jsonFiller.getDeviceId() : "";
    }

    public String getSessionId() {
        return this.jsonFiller != null ? this.jsonFiller.getSessionId() : "";
    }

    public String getAppId() {
        return this.jsonFiller != null ? this.jsonFiller.getAppId() : "";
    }

    public String getSsid() {
        return this.jsonFiller != null ? this.jsonFiller.getSsid() : "";
    }

    /**
     * Creates the map on first use and rewrites "is_harmony_os" as "1" or "0" on every call. It
     * returns the live map rather than a copy, and any exception from the platform check is
     * swallowed.
     */
    public Map<String, String> getExtraParams() {
        try {
            if (this.extraParams == null) {
                this.extraParams = new ConcurrentHashMap<>();
            }
            if (ToolUtils.isHarmonyOs()) {
                this.extraParams.put("is_harmony_os", "1");
            } else {
                this.extraParams.put("is_harmony_os", "0");
            }
        } catch (Throwable unused) {
        }
        return this.extraParams;
    }

    /**
     * Returns null when there is no filler. Once the header is loaded, the header value is used,
     * defaulting to ""; before that, the value comes from the filler's EventConfig, or "" if it
     * has none.
     */
    public String getAbSdkVersion() {
        if (this.jsonFiller == null) {
            return null;
        }
        if (this.jsonFiller.headerLoaded) {
            return this.jsonFiller.header.optString("ab_sdk_version", "");
        }
        return this.jsonFiller.eventConfig == null ? "" : this.jsonFiller.eventConfig.getAbSdkVersion();
    }

    /**
     * Initialises ParamsFactory as a side effect and returns false regardless of the context.
     */
    public static boolean isNewUserMode(Context context) {
        ParamsFactory.init(context);
        return false;
    }

    public AppLogInstance init(@NonNull Context context, @NonNull InitConfig2 initConfig2) {
        if (initConfig2.getLogCallback() != null) {
            AppLog2.setLogCallback(context, initConfig2.getLogCallback());
        }
        AppLog2.log("Inited Begin", null);
        if (application == null) {
            // Only the first context passed to any instance sets the shared Application; later
            // contexts are ignored.
            application = (Application) context.getApplicationContext();
        }
        // Registration happens before the components are built, so getInstance can briefly return
        // an instance whose tracker fields are still null.
        instances.put(initConfig2.getAppId(), this);
        this.eventConfig = new EventConfig(application, initConfig2);
        this.jsonFiller = new JsonFiller(application, this.eventConfig);
        this.sessionTracker = new SessionTracker(application, this.eventConfig, this.jsonFiller);
        Object trackerState = LifecycleTracker.state;
        initConfig2.getEventFilter();
        // Replaces the shared lifecycle tracker on each init, but registers it with the
        // Application only when auto-tracking is enabled.
        lifecycleCallbacks = new LifecycleTracker();
        if (initConfig2.isAutoTrackEnabled()) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        // Stays true once any config enables data collection; a later config cannot turn it off.
        dataCollection = dataCollection || initConfig2.isDataCollectionEnabled();
        AppLog2.log("Inited Config Did:" + initConfig2.getCustomUrl() + " aid:" + initConfig2.getAppId(), null);
        return this;
    }

    public void flush() {
        if (this.sessionTracker != null) {
            this.sessionTracker.flush(null, true);
        }
    }

    public void fetchIds(IdLoadListener idLoadListener) {
        IdLoader.forAppId(getAppId()).addListener(idLoadListener);
    }

    public void onEvent(String str) {
        // The one-argument form uses category "event_v1" and passes the string as the tag, with no
        // label.
        onEvent("event_v1", str, null, 0, 0, null);
    }

    public void onEvent(String str, String str2) {
        onEvent("event_v1", str, str2, 0, 0, null);
    }

    public void onEvent(String str, String str2, String str3, long j, long j2) {
        onEvent(str, str2, str3, j, j2, null);
    }

    public void onEvent(@NonNull String str, @NonNull String str2, String str3, long j, long j2, JSONObject jSONObject) {
        String str4;
        // Events with an empty category or tag are logged and dropped. The JSON params are
        // serialised to a string before the CustomEvent is built.
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            AppLog2.log("category or tag is empty", null);
            return;
        }
        SessionTracker sessionTracker2 = this.sessionTracker;
        if (sessionTracker2 == null) {
            return;
        }
        if (jSONObject != null) {
            str4 = jSONObject.toString();
        } else {
            str4 = null;
        }
        sessionTracker2.addEvent(new CustomEvent(str, str2, str3, j, j2, str4));
    }

    public void onLaunchEvent() {
        // A launch event needs a tracker, an EventConfig and the launch flag; it is posted to the
        // tracker's task handler and silently skipped if that handler is null.
        if (this.sessionTracker != null && this.eventConfig != null && this.eventConfig.launchEventEnabled) {
            SessionTracker sessionTracker2 = this.sessionTracker;
            Handler handler = sessionTracker2.taskHandler;
            if (handler != null) {
                handler.post(new LaunchRunnable(sessionTracker2));
            }
        }
    }

    public void onMiscEvent(@NonNull String str, @Nullable JSONObject jSONObject) {
        // Rejects an empty name, or a JSON object that is null or has no keys; other failures
        // while adding the event are caught and logged.
        if (TextUtils.isEmpty(str) || jSONObject == null || jSONObject.length() <= 0) {
            AppLog2.log("call onEventData with invalid params, return", null);
            return;
        }
        try {
            this.sessionTracker.addEvent(new EventMisc(str, jSONObject));
        } catch (Exception e) {
            AppLog2.log("call onEventData get exception: ", e);
        }
    }

    public void trackBundle(@NonNull String str, @Nullable Bundle bundle) {
        JSONObject jSONObject = null;
        if (bundle != null) {
            try {
                // An empty bundle leaves the params null. If a put throws, the partly filled
                // object is still passed to trackEvent below.
                if (!bundle.isEmpty()) {
                    jSONObject = new JSONObject();
                    for (String next : bundle.keySet()) {
                        jSONObject.put(next, bundle.get(next));
                    }
                }
            } catch (Throwable th) {
                AppLog2.logError(th);
            }
        }
        trackEvent(str, jSONObject);
    }

    public void trackEvent(@NonNull String str, @Nullable JSONObject jSONObject) {
        if (TextUtils.isEmpty(str)) {
            AppLog2.log("event name is empty", null);
        } else if (this.sessionTracker != null) {
            this.sessionTracker.addEvent(new EventV3(str, false, jSONObject != null ? jSONObject.toString() : null));
        }
    }

    public void updateSessionState(boolean z, String str) {
        // Sends the flag and the string to the tracker's message handler as a two-element Object
        // array; without a tracker the call is a no-op.
        SessionTracker sessionTracker2 = this.sessionTracker;
        if (sessionTracker2 != null) {
            // Replace any pending message 15 with the latest state.
            sessionTracker2.messageHandler.removeMessages(15);
            sessionTracker2.messageHandler.obtainMessage(15, new Object[]{Boolean.valueOf(z), str}).sendToTarget();
        }
    }
}
