/*
 * Runnable that stores an event name and three JSON objects, then on run builds an EventLog from
 * them and passes it to the MonitorCenter dispatcher.
 */
package webview.event;

import app.log.entry.EventLog;

import net.syrovel.MonitorCenter;

import org.json.JSONObject;

public class DataPairEventTask implements Runnable {
    public final JSONObject data1;
    public final JSONObject data2;
    public final JSONObject data3;
    public final String eventName;

    public DataPairEventTask(String eventName, JSONObject data1, JSONObject data2, JSONObject data3) {
        this.eventName = eventName;
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
    }

    @Override
    public void run() {
        // The code is 0 and the third argument is null; the three JSON objects follow in the order
        // they were given.
        EventLog eventLog = new EventLog(this.eventName, 0, null, this.data1, this.data2, this.data3);
        MonitorCenter.getDispatcher().dispatch(eventLog);
    }
}
