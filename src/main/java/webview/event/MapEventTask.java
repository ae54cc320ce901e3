/*
 * Runnable that turns raw maps into JSON, dispatches the resulting EventLog, logs a debug line
 * when debug mode is on, and then forwards the log's JSON text to the TaltaLorLogger.
 */
package webview.event;

import app.taltalor.TaltaLorLogger;
import app.config.SwitchHolder;
import app.log.entry.EventLog;
import app.log2.Logger;

import java.util.Map;

import net.syrovel.MonitorCenter;

import org.json.JSONObject;

public class MapEventTask implements Runnable {
    public final JSONObject extras;
    public final Map extrasMap;
    public final String eventName;
    public final Map paramsMap;

    public MapEventTask(String eventName, Map paramsMap, Map extrasMap, JSONObject extras) {
        this.eventName = eventName;
        this.paramsMap = paramsMap;
        this.extrasMap = extrasMap;
        this.extras = extras;
    }

    @Override
    public void run() {
        // Each map becomes a new JSONObject only when it is non-null, so a null map leaves its
        // argument null instead of an empty object.
        EventLog eventLog = new EventLog(this.eventName, 0, null, this.paramsMap != null ? new JSONObject(this.paramsMap) : null, this.extrasMap != null ? new JSONObject(this.extrasMap) : null, this.extras);
        MonitorCenter.getDispatcher().dispatch(eventLog);
        if (MonitorGlobals.isDebugMode()) {
            String[] messages = new String[1];
            StringBuilder sb = new StringBuilder();
            sb.append("Receive:EventData ");
            sb.append(this.eventName);
            sb.append(" simple:");
            // Adds the service switch that SwitchHolder returns for this event name, so the debug
            // line shows it next to the name.
            sb.append(SwitchHolder.switches.getServiceSwitch(this.eventName));
            messages[0] = sb.toString();
            Logger.join(messages);
        }
        // toJson runs after dispatch; when it returns null, nothing is forwarded.
        JSONObject json = eventLog.toJson();
        if (json != null) {
            TaltaLorLogger.INSTANCE.log(json.toString());
        }
    }
}
