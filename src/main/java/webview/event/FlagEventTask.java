/*
 * Runnable that captures an event name, JSON data and a boolean flag, and on run passes all three
 * unchanged into a CommonLog dispatched through MonitorCenter.
 */
package webview.event;

import app.log.entry.CommonLog;

import net.syrovel.MonitorCenter;

import org.json.JSONObject;

public class FlagEventTask implements Runnable {
    public final JSONObject data;
    public final String eventName;
    public final boolean flag;

    public FlagEventTask(String eventName, JSONObject data, boolean flag) {
        this.eventName = eventName;
        this.data = data;
        this.flag = flag;
    }

    @Override
    public void run() {
        MonitorCenter.getDispatcher().dispatch(new CommonLog(this.eventName, this.data, this.flag));
    }
}
