/*
 * Callback that forwards each onData call to a replaceable delegate; with a null delegate the data
 * is dropped without error.
 */
package webview.monitor;

import org.json.JSONObject;

public class DelegatingJsonCallback implements MonitorJsonCallback {
    public MonitorJsonCallback delegate;

    public DelegatingJsonCallback(MonitorJsonCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onData(JSONObject data) {
        MonitorJsonCallback monitorJsonCallback = this.delegate;
        if (monitorJsonCallback != null) {
            monitorJsonCallback.onData(data);
        }
    }
}
