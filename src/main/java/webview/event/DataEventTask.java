/*
 * Runnable that keeps an event name and JSON data and, when run, wraps them in a ChatFrameRenderer
 * and hands it to the MonitorCenter dispatcher.
 */
package webview.event;

import app.log.entry.ChatFrameRenderer;

import net.syrovel.MonitorCenter;

import org.json.JSONObject;

public class DataEventTask implements Runnable {
    public final String eventName;
    public final JSONObject jsonData;

    public DataEventTask(String eventName, JSONObject jsonData) {
        this.eventName = eventName;
        this.jsonData = jsonData;
    }

    @Override
    public void run() {
        MonitorCenter.getDispatcher().dispatch(new ChatFrameRenderer(this.eventName, this.jsonData));
    }
}
