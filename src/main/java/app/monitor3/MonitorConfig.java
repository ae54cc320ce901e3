/*
 * Lazily created singleton holding the "monitor_config" preferences, opened with MonitorGlobals'
 * app context.
 */
package app.monitor3;

import webview.event.MonitorGlobals;

import prefs.ProviderPreferences;

import android.content.SharedPreferences;

public class MonitorConfig {


    public final SharedPreferences preferences;

    public MonitorConfig() {
        preferences = ProviderPreferences.open(MonitorGlobals.getAppContext(), "monitor_config");
    }

    /**
     * The instance is built on first use of Holder, so the app context must exist by then.
     */
    public static class Holder {
        public static final MonitorConfig instance = new MonitorConfig();
    }
}
