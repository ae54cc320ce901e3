/*
 * Records a UI action on a page together with a JSON context, writing them into a caller-supplied
 * or newly created JSON object. Whether it is enabled follows the shared "ui" module switch.
 */
package app.log.entry;

import app.log.LogEntry;

import androidx.annotation.Nullable;

import app.config.SwitchHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class UiActionLog implements LogEntry {
    public String action;
    public String page;
    public JSONObject context;
    public JSONObject json;

    public UiActionLog(String action, String page, JSONObject context, JSONObject json) {
        this.action = action;
        this.page = page;
        this.context = context;
        this.json = json;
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
            // The json field is reused: a supplied object is changed in place, and a newly created
            // one is stored back into the field, so later calls write into the same object.
            if (json == null) {
                json = new JSONObject();
            }
            json.put("log_type", "ui_action");
            json.put("action", action);
            json.put("page", page);
            // A null action, page or context makes org.json drop that key rather than store null.
            json.put("context", context);
            return json;
        } catch (JSONException e) {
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
        return SwitchHolder.switches.getModuleSwitch("ui");
    }

    @Override
    public boolean isRealtime() {
        return false;
    }

    @Override
    public String getLogType() {
        return "ui_action";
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
        return "ui_action";
    }
}
