/*
 * An abstract base that keeps the allowed-service map from the remote custom event settings and
 * lets callers check a service name against it. The lifecycle, tick and ready callbacks are empty
 * defaults for subclasses to override.
 */
package app.apm.monitor;

import app.apm.monitor.event.api.EventService;
import app.apm.services.lifecycle.api.ActivityLifecycleListener;
import app.apm.services.lifecycle.api.SettingsListener;
import app.apm.services.timer.api.TickListener;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

public abstract class CustomEventConfig implements ActivityLifecycleListener, TickListener,
        SettingsListener, EventService {

    /**
     * Volatile so that a map replaced in onRefresh on one thread is seen by isServiceAllowed on
     * another.
     */
    public volatile JSONObject customEventSettings;

    /**
     * A service is allowed only if the map is loaded, func is non-empty and the map holds 1 for
     * it. For example, {"upload":1} allows "upload", while 0, any other number or a missing key
     * denies it.
     */
    public boolean isServiceAllowed(String func) {
        return customEventSettings != null && !TextUtils.isEmpty(func) &&
                customEventSettings.optInt(func) == 1;
    }

    @Override
    public void onRefresh(JSONObject jsonObject, boolean z) {
        // jsonObject must be non-null. If custom_event_settings is absent, the previous map stays.
        // If allow_service_name is absent, the field becomes null and every check denies.
        JSONObject customEventSettings = jsonObject.optJSONObject("custom_event_settings");
        if (customEventSettings != null) {
            customEventSettings.optJSONObject("allow_log_type");
            customEventSettings.optJSONObject("allow_metric_type");
            this.customEventSettings = customEventSettings.optJSONObject("allow_service_name");
        }
    }

    @Override
    public void onTick(long j) {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onFragmentResumed(Activity activity, Fragment fragment) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }
}
