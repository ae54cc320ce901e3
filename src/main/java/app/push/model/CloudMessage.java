/*
 * Plain mutable holder for a message's params, type, command id and parsed JSON, with a debug
 * string.
 */
package app.push.model;

import org.json.JSONObject;

public class CloudMessage {
    public String params;
    public String type;
    public String commandId;
    public JSONObject json;

    @Override
    public String toString() {
        // The send_time part is a fixed 0 and is not taken from any field.
        return "CloudMessage{mParams='" + this.params + "', mType=" + type + ", send_time=" + 0 + ", command_id='" + this.commandId + "'}";
    }

}
