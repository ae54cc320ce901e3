package apm.core;

import org.json.JSONObject;

/**
 * One APM monitor record: an event name and its JSON payload, sent only while enabled.
 */
public interface MonitorData {

    boolean isEnabled();

    JSONObject getPayload();

    String getEventName();
}
