/*
 * Carries one event to be sent: its name, numeric type, header, params and payload JSON objects,
 * and an urgent flag. The Builder's public fields are set directly, and the constructor copies
 * each reference, so the JSON objects are shared between the builder and the payload.
 */
package telemetry.config;

import org.json.JSONObject;

public class EventPayload {

    public boolean urgent;

    public String eventName;

    public int eventType;
    public JSONObject header;

    public JSONObject params;
    public JSONObject payload;

    public EventPayload(Builder builder) {
        this.eventName = builder.eventName;
        this.eventType = builder.eventType;
        this.header = builder.header;
        this.params = builder.params;
        this.payload = builder.payload;
        this.urgent = builder.urgent;
    }

    /**
     * Builder for {@link EventPayload}.
     */
    public static final class Builder {

        public String eventName;

        public int eventType;
        public JSONObject header;
        public JSONObject params;
        public JSONObject payload;

        public boolean urgent;

        /**
         * These static getters only read the matching builder field; they take the builder as an
         * argument instead of being instance methods.
         */
        public static String getEventName(Builder it) {
            return it.eventName;
        }

        public static JSONObject getParams(Builder it) {
            return it.params;
        }

        public static JSONObject getHeader(Builder it) {
            return it.header;
        }

        public static boolean isUrgent(Builder builder) {
            return builder.urgent;
        }

        public static int getEventType(Builder it) {
            return it.eventType;
        }

        public static JSONObject getPayload(Builder it) {
            return it.payload;
        }
    }
}
