/*
 * Receives monitor JSON and passes it to the monitor center as a log entry tagged "hybrid",
 * logging the receipt first. Any exception along the way is swallowed, so this data callback never
 * throws.
 */
package webview.monitor;

import app.log.entry.CommonLog;

import app.log2.Logger;

import com.bytedance.android.monitor.logger.MonitorLog;

import net.syrovel.MonitorCenter;

import org.json.JSONObject;

import webview.event.MonitorGlobals;

public class HybridStatusMonitor implements MonitorJsonCallback {

    /**
     * The tag argument is discarded; instances hold no state.
     */
    public HybridStatusMonitor(String tag) {
    }

    @Override
    public void onData(JSONObject data) {
        try {
            if (MonitorGlobals.isDebugMode()) {
                Logger.join(new String[]{"Receive:HybridData"});
            }
            MonitorLog.d("TTLiveWebViewMonitorDefault", "monitorStatusAndDuration:begin:" + data);
            CommonLog commonLog = new CommonLog("hybrid", data, false);
            MonitorCenter.getInstance().submit(commonLog);
        } catch(Exception e) {
            // monitoring failures are ignored
        }
    }
}
