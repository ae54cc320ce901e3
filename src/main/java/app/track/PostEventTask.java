/*
 * Runnable that wraps a UI action's type, name and parameters in a UiActionLog and reports it to
 * MonitorCenter.
 */
package app.track;

import app.log.entry.UiActionLog;

import net.syrovel.MonitorCenter;

import org.json.JSONObject;

public class PostEventTask implements Runnable {

    public final String type;
    public final String name;
    public final JSONObject params;

    public PostEventTask(String type, String name, JSONObject params) {
        this.type = type;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        // Unlike the other tasks, nothing here catches exceptions, so a failure propagates to
        // whatever runs this task.
        MonitorCenter.getInstance().report(new UiActionLog(type, name, params, null));
    }
}
