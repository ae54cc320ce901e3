/*
 * Runnable that dispatches a FlutterLog for the captured JSON and, in debug mode, also logs what
 * was received.
 */
package webview.event;

import app.log.entry.FlutterLog;
import app.log2.Logger;

import net.syrovel.MonitorCenter;

import org.json.JSONObject;

public class FlutterDataTask implements Runnable {
    public final JSONObject jsonData;

    public FlutterDataTask(JSONObject jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    public void run() {
        MonitorCenter.getDispatcher().dispatch(new FlutterLog(this.jsonData));
        if (MonitorGlobals.isDebugMode()) {
            String[] messages = new String[1];
            StringBuilder sb = new StringBuilder();
            sb.append("Receive:FlutterData \n");
            JSONObject data = this.jsonData;
            // A null payload is logged as an empty string after the header line, so the debug path
            // never calls toString on null.
            sb.append(data != null ? data.toString() : "");
            messages[0] = sb.toString();
            Logger.join(messages);
        }
    }
}
