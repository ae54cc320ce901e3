/*
 * Runnable that waits until run() to build an EventLog from an event name, an integer code and two
 * JSON objects and dispatch it through MonitorCenter.
 */
package webview.event;

import app.log.entry.EventLog;

import net.syrovel.MonitorCenter;

import org.json.JSONObject;

public class EventWithCodeTask implements Runnable {
    public final int code;
    public final JSONObject extras;
    public final String eventName;
    public final JSONObject params;

    public EventWithCodeTask(String eventName, int code, JSONObject params, JSONObject extras) {
        this.eventName = eventName;
        this.code = code;
        this.params = params;
        this.extras = extras;
    }

    @Override
    public void run() {
        // params fills the third argument and extras the sixth; the fourth and fifth are null.
        EventLog eventLog = new EventLog(this.eventName, this.code, this.params, null, null, this.extras);
        MonitorCenter.getDispatcher().dispatch(eventLog);
    }
}
