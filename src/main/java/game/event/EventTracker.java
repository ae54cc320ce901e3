/*
 * Builds JSON log records for analytics events, through one process-wide tracker created by the
 * factory. buildPayload first turns the event and its params into a query-style event string with
 * buildUrl. It then asks SamplingConfig whether the event is kept, and adds identity, time, user
 * properties, device tags and custom data. SamplingConfig holds static user and device ids, and
 * these decide which sampled events survive. getDeviceInfo fills its cache on the first successful
 * call and reuses it afterwards.
 */
package game.event;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.common2.NetworkUtils;
import app.util10.DeviceInfo;

public final class EventTracker {

    public static final TrackerFactory factory = new TrackerFactory();

    public static volatile EventTracker instance = null;

    public final String sdkType = "playlink_android_web";

    public final String uuid;
    public final Context appContext;
    public JSONObject deviceInfoCache;

    /**
     * Read by buildPayload for the user_id, member_id and uid entries; when null, those entries
     * are left out.
     */
    public Map<String, ? extends Object> userProperties;
    public final String userIdKey = "user_id";
    public final String memberIdKey = "member_id";
    public final String uidKey = "uid";
    public String userId = "";

    public final String buildUrl(String event, HashMap<String, String> params) {

        // With no params the event is returned as is, without the userId suffix.
        if (params == null || params.isEmpty()) {
            return event;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(event);
        sb.append("?");
        int index = 0;
        // Pairs follow HashMap order and are joined as written, e.g. event "start", params
        // {level=3} and userId "u1" give "start?level=3&userId=u1".
        for (Map.Entry<String, String> element : params.entrySet()) {
            if (index > 0)
                sb.append("&");
            sb.append(element.getKey() + "=" + element.getValue());
            index++;
        }
        sb.append("&");
        sb.append("userId=" + userId);
        return sb.toString();
    }

    public final String buildPayload(final String event, HashMap<String, String> params, HashMap<String, String> customData) {
        // The event string is built before sampling, but sampling checks the bare event name.
        String eventRenamed = buildUrl(event, params);

        if (!SamplingConfig.shouldTrack(event)) {
            return null;
        }
        try {
            JSONObject logJson = new JSONObject();
            logJson.put("event", eventRenamed);
            logJson.put("uuid", this.uuid);
            logJson.put("sdk_type", this.sdkType);
            logJson.put("sdk_version_name", "1.3.5.7");

            if (params != null) {
                for (Map.Entry<String, String> entry: params.entrySet())
                    logJson.put(entry.getKey(), entry.getValue());
            }
            logJson.put("__country__", DeviceInfo.getCountryCode(appContext));
            logJson.put("__source__", "Android");
            long unixTime = System.currentTimeMillis() / 1000;
            logJson.put("__time__", unixTime);
            // Each property value is stored through toString under a key wrapped in double
            // underscores, such as __user_id__; absent values add nothing.
            Object userIdValue = userProperties != null ? userProperties.get(this.userIdKey) : null;
            String userIdString = userIdValue != null ? userIdValue.toString() : null;
            if (userIdString != null)
                logJson.put("__" + this.userIdKey + "__", userIdString);
            Object memberValue = userProperties != null ? userProperties.get(this.memberIdKey) : null;
            String memberString = memberValue != null ? memberValue.toString() : null;
            if (memberString != null)
                logJson.put("__" + this.memberIdKey + "__", memberString);
            Object uidVal = userProperties != null ? userProperties.get(this.uidKey) : null;
            String uidValString = uidVal != null ? uidVal.toString() : null;
            if (uidValString != null)
                logJson.put("__" + this.uidKey + "__", uidValString);

            JSONObject deviceInfo = getDeviceInfo();
            // Every device field is copied with a prefix, e.g. brand becomes __tag__:brand.
            for (Iterator iterator = deviceInfo.keys(); iterator.hasNext(); ) {
                String key = (String)iterator.next();
                String value = deviceInfo.getString(key);
                logJson.put("__tag__:" + key, value);
            }

            // custom_data is stored as a JSON string, not a nested object, and is "{}" when there
            // is no custom data.
            String customDataString = "{}";
            if (customData != null && !customData.isEmpty()) {
                JSONObject customDataJson = new JSONObject();
                for (Map.Entry<String, String> entry: customData.entrySet())
                    customDataJson.put(entry.getKey(), entry.getValue());
                customDataString = customDataJson.toString();
            }

            logJson.put("__tag__:custom_data", customDataString);
            return logJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final JSONObject getDeviceInfo() {
        String appInfo;
        JSONObject cached = deviceInfoCache;
        if (cached != null)
            return cached;
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("os_version", Build.VERSION.RELEASE);
            info.put("model", Build.MODEL);
            info.put("package_name", this.appContext.getPackageName());
            info.put("sdk_version", Build.VERSION.SDK_INT);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("network_type", NetworkUtils.getNetworkAccessType(appContext));
            Context context = this.appContext;
            try {
                // A failed version lookup is caught here, so app_version falls back to "unknown"
                // and the record is still built.
                String versionName = context.getApplicationContext().getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0).versionName;
                appInfo = versionName;
            } catch (Exception ignored) {
                appInfo = "unknown";
            }
            info.put("app_version", appInfo);
            // The object is cached only after every put succeeded; on a JSONException the partial
            // object is returned and the next call builds it again.
            this.deviceInfoCache = info;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    public static final class SamplingConfig {
        /**
         * Names of the events that are subject to sampling.
         */
        public static final LinkedHashSet<String> sampledEvents = new LinkedHashSet<>();

        /**
         * deviceId comes from the tracker's uuid in the constructor; userId comes from
         * GameSdk.setUserId and takes precedence.
         */
        public static String deviceId = "";
        public static String userId = "";

        public static void setDeviceId(String id) {
            deviceId = id;
        }

        public static boolean shouldTrack(String eventType) {
            // Events outside the sampled set are always tracked
            if (!sampledEvents.contains(eventType)) {
                return true;
            }
            String sampleKey = (userId.length() > 0) ? userId : deviceId;
            if (sampleKey.length() > 0) {
                return isHashSampled(sampleKey, eventType);
            }
            // With neither id known, about one call in ten passes, drawn afresh each time.
            return Math.random() < 0.1F;
        }

        public static boolean isHashSampled(String sampleKey, String eventType) {
            String combined = sampleKey + ":" + eventType;
            int hash = combined.hashCode();
            // Masking the sign bit maps a negative hash to hash + 2^31, e.g. -1 becomes
            // 2147483647.
            if (hash < 0)
                hash = hash & 0x7fffffff;
            // The threshold is (int)(0.1F * 100) = 10, so only buckets 0 to 9 pass: a hash of
            // 2147483647 gives 47 and is dropped, while a hash ending in 07 is kept.
            return (hash % 100 < (int)(0.1F * 100));
        }
    }

    public static final class TrackerFactory {
        /**
         * Only the first call's context is used; later calls return the same tracker whatever they
         * pass.
         */
        public final EventTracker getInstance(Context context) {
            EventTracker trackerInstance = instance;
            if (trackerInstance == null) {
                synchronized (this) {
                    trackerInstance = instance;
                    if (trackerInstance == null) {
                        trackerInstance = new EventTracker(context);
                        instance = trackerInstance;
                    }
                }
            }
            return trackerInstance;
        }
    }

    public EventTracker(Context context) {
        appContext = context.getApplicationContext();
        uuid = DeviceInfo.getDeviceUuid(appContext);
        // Gives sampling a device-based key before any user id is set.
        SamplingConfig.setDeviceId(uuid);
    }
}
