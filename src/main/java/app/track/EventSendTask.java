/*
 * Runnable that builds a ModuleConfig from an event's type and JSON parts, adds attribute data,
 * reports the entry to MonitorCenter, then writes its JSON form to TaltaLorLogger.
 */
package app.track;

import app.log.entry.ModuleConfig;

import app.taltalor.TaltaLorLogger;

import app.attribute.AttributeStore;

import net.syrovel.MonitorCenter;

import org.json.JSONObject;

public class EventSendTask implements Runnable {
    public final String eventType;
    public final JSONObject data;
    public final JSONObject header;
    public final JSONObject extra;

    public EventSendTask(String eventType, JSONObject data, JSONObject header, JSONObject extra) {
        this.eventType = eventType;
        this.data = data;
        this.header = header;
        this.extra = extra;
    }

    @Override
    public void run() {
        ModuleConfig entry = new ModuleConfig(eventType, "", data, header, extra);
        // The attributes are read when run() executes, not when the task is constructed.
        entry.attributes = AttributeStore.getInstance().toJson();
        MonitorCenter.getInstance().report(entry);
        // The report has already been made by this point, so any Throwable from serializing or
        // logging is dropped without affecting it.
        try {
            JSONObject json = entry.toJson();
            if (json != null) {
                TaltaLorLogger.INSTANCE.log(json.toString());
            }
        } catch (Throwable ignored) {
        }
    }
}
