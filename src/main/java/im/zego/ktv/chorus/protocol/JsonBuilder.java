/*
 * Collects key-value pairs in one JSONObject and serialises it with build(); addParams returns the
 * same builder, so calls chain.
 */
package im.zego.ktv.chorus.protocol;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder {
    public JSONObject jsonObject;
    public JsonBuilder() {
        jsonObject = new JSONObject();
    }

    public <T> JsonBuilder addParams(String key, T value) {
        try {
            // List values are copied element by element into a new JSONArray, so [1, 3, 4] becomes
            // a JSON array; any other value goes to JSONObject.put as is.
            if (value instanceof List) {
                JSONArray jsonArray = new JSONArray();
                for (Object obj : (List)value) {
                    jsonArray.put(obj);
                }
                jsonObject.put(key, jsonArray);
            } else {
                jsonObject.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public String build() {
        return jsonObject.toString();
    }
}
