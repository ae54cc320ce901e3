/*
 * Holds per-app event settings built from an init config: three SharedPreferences files,
 * blocklists, a real-time name set and batching values. Callers use it to split real-time events
 * out of a batch, drop blocked events in place, pick the upload interval and channel, and tell
 * whether this is the main process.
 */
package analytics.collect;

import analytics.event.CustomEvent;
import analytics.event.Event;
import analytics.event.EventV3;

import app.tracker.InitConfig2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bytedance.apm.common.utility.ToolUtils;

import app.log6.AppLog2;
import app.log2.ParamChecks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;

public class EventConfig {

    public final InitConfig2 config;
    public final Context context;
    public final SharedPreferences eventPrefs;
    public final SharedPreferences sessionPrefs;
    public final SharedPreferences headerPrefs;
    public int retryCount = 0;
    public boolean enabled;
    public int sessionSeq = 27;
    public long lastSessionTime = 0;
    public int batchCount = 0;
    public long batchInterval = 0;
    public String sessionId = null;
    /**
     * blockedEvents matches CustomEvent keys (tag followed by label) and blockedNames matches
     * EventV3 event names; both start empty.
     */
    public final HashSet<String> blockedEvents;
    public final HashSet<String> blockedNames;
    public volatile HashSet<String> realTimeEventNames;

    public EventConfig(Context context, InitConfig2 config) {
        this.context = context;
        this.config = config;

        // Event preferences use the configured name, while the header and session preferences
        // carry the app id as a suffix, so each app id gets its own files.
        eventPrefs = context.getSharedPreferences(config.getPrefsName(), Context.MODE_PRIVATE);

        headerPrefs = context.getSharedPreferences("header_custom_" + config.getAppId(), Context.MODE_PRIVATE);

        sessionPrefs = context.getSharedPreferences("last_sp_session_" + config.getAppId(), Context.MODE_PRIVATE);

        blockedEvents = new HashSet<>();
        blockedNames = new HashSet<>();


        sessionId = config.getSessionId();
        enabled = config.isEventEnabled();
    }

    public String getAbSdkVersion() {
        return headerPrefs.getString("ab_sdk_version", "");
    }

    public long getSessionInterval() {
        return eventPrefs.getLong("session_interval", 30 * 1000);//30s
    }

    public void setEnabled(boolean enabled) {
    }

    /**
     * Moves every event whose name is in the real-time set out of the given list, keeping list
     * order, and returns them, or null when none match. For example, a CustomEvent with tag
     * "click" and label "btn" is matched against "clickbtn".
     */
    public ArrayList<Event> extractRealTimeEvents(ArrayList<Event> events) {
        ArrayList<Event> rtEvents = null;
        for (Iterator<Event> it = events.iterator(); it.hasNext();) {
            Event ev = it.next();
            final String name;
            if (ev instanceof CustomEvent) {
                CustomEvent customEvent = (CustomEvent) ev;
                name = customEvent.tag + (TextUtils.isEmpty(customEvent.label) ? "" : customEvent.label);
            } else if (ev instanceof EventV3) {
                name = ((EventV3) ev).eventName;
            } else
                name = "!_NO_NAME_!";
            HashSet<String> rts = realTimeEventNames;
            // The parsed set is kept only in a local, so while the field is null the preference is
            // parsed again for each event. A parse error yields an empty set, and that event is
            // not extracted.
            if (rts == null)
                try {
                    JSONArray array = new JSONArray(eventPrefs.getString("real_time_events", "[]"));
                    int len = array.length();
                    rts = new HashSet<>();
                    for (int i = 0; i <len; i++) {
                        String str = array.getString(i);
                        if (!TextUtils.isEmpty(str))
                            rts.add(str);
                    }
                } catch (Throwable t) {
                    AppLog2.logError(t);
                    rts = new HashSet<>();
                }
            if (rts.contains(name)) {
                it.remove();
                if (rtEvents == null)
                    rtEvents = new ArrayList<>();
                rtEvents.add(ev);
            }
        }
        return rtEvents;
    }

    /**
     * Removes blocked events from the list in place, keeping events of any other type, and returns
     * true on every path.
     */
    public boolean filterBlockedEvents(ArrayList<Event> events) {
        if (events == null || events.size() == 0)
            return true;
        if (blockedEvents.size() == 0 && blockedNames.size() == 0)
            return true;

        for (Iterator<Event> it = events.iterator(); it.hasNext(); ) {
            Event event = it.next();
            if (event instanceof CustomEvent) {
                CustomEvent ce = (CustomEvent) event;
                String key = ce.tag + (ce.label == null || "".equals(ce.label) ? "" : ce.label);
                if (blockedEvents.contains(key)) {
                    it.remove();
                }
            } else if (event instanceof EventV3) {
                EventV3 ge = (EventV3) event;
                if (blockedNames.contains(ge.eventName)) {
                    it.remove();
                }
            }
        }

        return true;
    }

    /**
     * Falls back from the configured channel to the session id value, then to the UMENG_CHANNEL
     * manifest meta-data. If the meta-data is absent, the exception is logged and a null or empty
     * channel is returned.
     */
    public String getChannel() {
        String channel = config.getChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = getSessionId();
        }
        if (TextUtils.isEmpty(channel)) {
            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                channel = ai.metaData.getString("UMENG_CHANNEL");
            } catch (Throwable e) {
                AppLog2.log("getChannel", e);
            }
        }
        return channel;
    }

    public String getAppId() {
        return config.getAppId();
    }

    public String getSsid() {
        return "ssid_" + config.getAppId();
    }

    // posting interval for batched events
    public long getBatchEventInterval() {
        // The field is used only when it lies within 10000..300000 ms. Otherwise the stored
        // batch_event_interval is used without a range check, defaulting to 60000; for example, a
        // batchInterval of 0 falls through to the preference.
        long interval = batchInterval;
        if (interval < 10 * 1000 || interval > 5 * 60 * 1000) {
            // 10 seconds ~ 300 seconds
            //default 60 seconds
            interval = eventPrefs.getLong("batch_event_interval", 60 * 1000);
        }
        return interval;
    }

    public String getSessionId() {
        return config.getSessionIdValue();
    }

    public int getBatchSize() {
        return 0;
    }

    /**
     * Process type 0 means unresolved. The process name is looked up once and cached in
     * ParamChecks.processName; a name containing ':' becomes type 2 (so "app:push" returns false),
     * and any other name becomes type 1. Only type 1 counts as main, and an unavailable name keeps
     * type 0 so the next call retries.
     */
    public boolean isMainProcess() {
        boolean isMainProcess = false;
        if (config.getProcessType() == 0) {
            String processName = ParamChecks.processName;
            if (TextUtils.isEmpty(processName)) {
                ParamChecks.processName = ToolUtils.getCurrentProcessName();
                if (AppLog2.debug) {
                    AppLog2.log("getProcessName, " + ParamChecks.processName, null);
                }
                processName = ParamChecks.processName;
            }
            if (!TextUtils.isEmpty(processName)) {
                boolean isMultipleProcess = processName.contains(":");
                config.setProcessType(isMultipleProcess ? 2 : 1);
            } else {
                config.setProcessType(0);
            }
        }
        if (config.getProcessType() == 1) {
            isMainProcess = true;
        }
        return isMainProcess;
    }

    public void flush() {
    }
}
