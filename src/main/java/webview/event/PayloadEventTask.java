/*
 * Runnable that builds an EventLog from a stored EventPayload plus extra params and dispatches it
 * through MonitorCenter.
 */
package webview.event;

import app.log.entry.EventLog;

import net.syrovel.MonitorCenter;

import org.json.JSONObject;

public class PayloadEventTask implements Runnable {
    public final JSONObject params;
    public final telemetry.config.EventPayload source;

    public PayloadEventTask(telemetry.config.EventPayload payload, JSONObject params) {
        this.source = payload;
        this.params = params;
    }

    @Override
    public void run() {
        // Name, type, header, params and urgent come from the payload, and the task's own params
        // go in the sixth argument.
        EventLog eventLog = new EventLog(this.source.eventName, this.source.eventType, null, this.source.header, this.source.params, this.params, this.source.urgent);
        MonitorCenter.getDispatcher().dispatch(eventLog);
    }
}
