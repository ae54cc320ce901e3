/*
 * Describes a named event with a status code and optional JSON sections, and serializes it into a
 * fresh object with fixed "event_log" type and service keys. Whether it is enabled is looked up by
 * event name in a shared service switch table. Whether it is realtime depends on which constructor
 * built it.
 */
package app.log.entry;

import app.log.LogEntry;

import androidx.annotation.Nullable;

import app.config.SwitchHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class EventLog implements LogEntry {

    public String eventName;
    public int status;
    public JSONObject value;
    public JSONObject extraValue;
    public JSONObject dimension;
    public JSONObject metrics;
    public boolean realtime;

    /**
     * Leaves realtime at its default of false.
     */
    public EventLog(String eventName, int status, JSONObject value, JSONObject dimension, JSONObject metrics,
                    JSONObject extraValue) {
        this.eventName = eventName;
        this.status = status;
        this.value = value;
        this.dimension = dimension;
        this.metrics = metrics;
        this.extraValue = extraValue;
    }

    public EventLog(String eventName, int status, JSONObject value, JSONObject dimension, JSONObject metrics,
                    JSONObject extraValue, boolean realtime) {
        this.eventName = eventName;
        this.status = status;
        this.value = value;
        this.dimension = dimension;
        this.metrics = metrics;
        this.extraValue = extraValue;
        this.realtime = realtime;
    }

    /**
     * convert the object to JSONObject format
     *
     * @return the log Object
     */
    @Override
    @Nullable
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();

            // Both type and service are the constant "event_log" rather than the event name, so
            // every event is filed under one service.
            json.put("log_type", "event_log");
            json.put("service", "event_log");

            json.put("event_name", eventName);
            json.put("status", status);

            // Each optional section is added only when non-null, so an absent section produces no
            // key rather than a JSON null.
            if (value != null) {
                json.put("value", value);
            }

            if (dimension != null) {
                json.put("dimension", dimension);
            }

            if (metrics != null) {
                json.put("metrics", metrics);
            }

            if (extraValue != null) {
                json.put("extraValue", extraValue);
            }

            return json;
        } catch (JSONException e) {
            // A JSONException from any put discards the partly built object and returns null.
            return null;
        }
    }

    /**
     * whether switch is on
     *
     * @return is switch on
     */
    @Override
    public boolean isSwitchOn() {

        // The switch is keyed on the event name, unlike getLogType, which is constant.
        return SwitchHolder.switches.getServiceSwitch(eventName);
    }

    @Override
    public boolean isRealtime() {
        return this.realtime;
    }

    @Override
    public String getLogType() {
        return "event_log";
    }

    @Override
    public boolean isUploadable() {
        return true;
    }

    @Override
    public boolean isSampled() {
        return false;
    }

    @Override
    public String getCategory() {
        return "event_log";
    }
}
