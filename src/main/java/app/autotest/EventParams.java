/*
 * Mutable holder for one event's name, category, tag, label and value, plus a list of keys, extra
 * JSON params and an enabled flag; its fields are public and its setters store what they are
 * given.
 */
package app.autotest;

import java.util.List;

import org.json.JSONObject;

public class EventParams {
    public String category;
    public String eventName;
    /**
     * Has a setter but no getter, so readers use the public field directly.
     */
    public boolean enabled;
    public List<String> keys;
    public String label;
    public JSONObject params;
    public String tag;
    public String value;

    /**
     * Stores the caller's list reference, so later changes to that list show through getKeys.
     */
    public void setKeys(List<String> list) {
        this.keys = list;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String str) {
        this.category = str;
    }

    public String getEventName() {
        return this.eventName;
    }

    public void setEventName(String str) {
        this.eventName = str;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String str) {
        this.value = str;
    }

    public List<String> getKeys() {
        return this.keys;
    }

    public JSONObject getParams() {
        return this.params;
    }

    /**
     * Keeps the JSONObject reference itself, so edits made by the caller afterwards are visible
     * here.
     */
    public void setParams(JSONObject jSONObject) {
        this.params = jSONObject;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String str) {
        this.tag = str;
    }
}
