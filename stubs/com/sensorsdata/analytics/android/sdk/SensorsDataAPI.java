// Stand-in for the Sensors Analytics SDK's SensorsDataAPI (Maven Central's 5.x lacks members the app calls; its 6.x artifacts hold none of these classes).
// An analytics service stand-in: it keeps the login id, the super properties and the events, and
// sends nothing anywhere.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.json.JSONObject;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();
    private static boolean enabled = true;

    private final String anonymousId = UUID.randomUUID().toString();
    private String loginId;
    private String serverUrl;
    private final JSONObject superProperties = new JSONObject();
    private final List<String> trackedEvents = new ArrayList<>();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        INSTANCE.serverUrl = options == null ? null : options.serverUrl;
    }

    public static void enableSDK() {
        enabled = true;
    }

    public static void disableSDK() {
        enabled = false;
    }

    public String getDistinctId() {
        return loginId != null ? loginId : anonymousId;
    }

    public void login(String id) {
        this.loginId = id;
    }

    public void logout() {
        this.loginId = null;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String url) {
        this.serverUrl = url;
    }

    public void registerSuperProperties(JSONObject properties) {
        if (properties == null) return;
        java.util.Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                superProperties.put(key, properties.opt(key));
            } catch (Exception ignored) {
            }
        }
    }

    public void trackFragmentAppViewScreen() {
    }

    public void trackInstallation(String eventName, JSONObject properties) {
        track(eventName, properties);
    }

    public void track(String eventName, JSONObject properties) {
        // Only the event name is kept here. The properties and super properties are dropped, while
        // the SDK sends them with each event.
        if (enabled && eventName != null) trackedEvents.add(eventName);
    }

    public List<String> getTrackedEvents() {
        return trackedEvents;
    }
}
