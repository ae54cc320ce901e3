/*
 * Picks a TrafficStats implementation in its constructor through `selectImpl`, records a short
 * name for it and calls its `init`. `setEnabled` passes its flag to the chosen implementation's
 * `setForeground`.
 */
package traffic.stats;

import webview.event.MonitorGlobals;

import android.os.Build;
import android.util.Log;

import app.log2.Logger;

import app.traffic.stats.TrafficStats;
import app.traffic.stats.NetworkStatsTraffic;
import app.traffic.stats.ProcTrafficStats;
import app.traffic.stats.DummyTrafficStats;

public class TrafficStatsSelector {
    public TrafficStats statsImpl;
    public String implName;

    public static class SingletonHolder {
        public static final TrafficStatsSelector instance = new TrafficStatsSelector();
    }

    public static TrafficStatsSelector getInstance() {
        return SingletonHolder.instance;
    }

    public TrafficStatsSelector() {
        selectImpl();
    }

    public void setEnabled(boolean z) {
        this.statsImpl.setForeground(z);
    }

    public void selectImpl() {
        // The disabled check comes first, so when monitoring is off the dummy is used even on SDK
        // 28 or higher. With monitoring on, SDK 28 picks "new" and SDK 27 picks "old".
        if (!MonitorGlobals.enabled) {
            this.statsImpl = new DummyTrafficStats();
            this.implName = "dummy";
        } else if (Build.VERSION.SDK_INT >= 28) {
            this.statsImpl = new NetworkStatsTraffic();
            this.implName = "new";
        } else {
            this.statsImpl = new ProcTrafficStats();
            this.implName = "old";
        }
        if (MonitorGlobals.isDebugMode()) {
            Log.i("APM-Traffic-Detail",
                    Logger.join(new String[]{"TrafficStatsImpl: " + this.statsImpl.getClass().getName()}));
        }
        // `init` runs after the debug log. Calling `selectImpl` again replaces `statsImpl` and
        // initializes the new one without touching the previous instance.
        this.statsImpl.init();
    }
}
