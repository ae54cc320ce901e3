/*
 * Runnable that, when run, sends an EventLog with the captured name, params and extras to the
 * MonitorCenter dispatcher.
 */
package webview.event;

import app.log.entry.EventLog;

import net.syrovel.MonitorCenter;

import org.json.JSONObject;

public class EventWithExtrasTask implements Runnable {
    public final String eventName;
    public final JSONObject params;
    public final JSONObject extras;

    public EventWithExtrasTask(String eventName, JSONObject params, JSONObject extras) {
        this.eventName = eventName;
        this.params = params;
        this.extras = extras;
    }

    @Override
    public void run() {
        // The code is fixed at 0 and the fourth and fifth arguments are null.
        EventLog eventLog = new EventLog(this.eventName, 0, this.params, null, null, this.extras);
        MonitorCenter.getDispatcher().dispatch(eventLog);
    }
}
