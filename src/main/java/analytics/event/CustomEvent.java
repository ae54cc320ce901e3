/*
 * Models a generic analytics event with category, tag, label, two numeric values and a JSON params
 * string. It moves the event between a database row (getColumns, fillValues, readCursor), a JSON
 * object read back by readJson, and the upload JSON made by buildJson. Each of these steps calls
 * the Event base method first, so the base fields come before these six. getEventName returns
 * "event", the name PackRecord.buildPackBytes uses to put these records in its v1 event array.
 */
package analytics.event;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.apm.common.utility.NetworkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomEvent extends Event {

    public String category;

    public String tag;

    public String label;

    public long value;

    public long extValue;

    public String params;

    public CustomEvent(String category, String tag, String label, long value, long extValue, String params) {
        setLocalTimeMs(0);
        this.category = category;
        this.tag = tag;
        this.label = label;
        this.value = value;
        this.extValue = extValue;
        this.params = params;
    }

    public CustomEvent() {
    }

    @Override
    public int readCursor(@NonNull final Cursor cursor) {
        super.readCursor(cursor);
        category = cursor.getString(9);
        tag = cursor.getString(10);
        value = cursor.getLong(11);
        extValue = cursor.getLong(12);
        params = cursor.getString(13);
        label = cursor.getString(14);
        return 15;
    }

    @Override
    public String getParams() {
        return params;
    }

    @Override
    public Event readJson(@NonNull final JSONObject jsonObject) {
        super.readJson(jsonObject);
        eventIndex = jsonObject.optLong("tea_event_index", 0L);
        category = jsonObject.optString("category", null);
        tag = jsonObject.optString("tag", null);
        value = jsonObject.optLong("value", 0);
        extValue = jsonObject.optLong("ext_value", 0);
        params = jsonObject.optString("params", null);
        label = jsonObject.optString("label", null);
        return this;
    }

    @Override
    public List<String> getColumns() {
        List<String> columns = super.getColumns();
        List<String> result = new ArrayList<>(columns.size());
        result.addAll(columns);
        result.addAll(Arrays.asList("category", "varchar", "tag", "varchar", "value", "integer", "ext_value", "integer", "params", "varchar", "label", "varchar"));
        return result;
    }

    @Override
    public void fillValues(@NonNull final ContentValues contentValues) {
        super.fillValues(contentValues);
        contentValues.put("category", category);
        contentValues.put("tag", tag);
        contentValues.put("value", value);
        contentValues.put("ext_value", extValue);
        contentValues.put("params", params);
        contentValues.put("label", label);
    }

    @Override
    @NonNull
    public String getEventName() {
        return "event";
    }

    @Override
    public String getLabel() {
        return new StringBuilder().append(tag).append(", ").append(label).toString();
    }

    @Override
    public JSONObject buildJson() throws JSONException {
        JSONObject object = null;
        if (!TextUtils.isEmpty(params)) {
            object = new JSONObject(params);
        }
        if (object == null) {
            object = new JSONObject();
        }
        object.put("local_time_ms", localTimeMs);
        object.put("tea_event_index", eventIndex);
        object.put("session_id", sessionId);
        if (userId > 0) {
            object.put("user_id", userId);
        }
        if (networkType != NetworkUtils.NetworkType.UNKNOWN.getValue()) {
            object.put("nt", networkType);
        }
        if (!TextUtils.isEmpty(userUniqueId)) {
            object.put("user_unique_id", userUniqueId);
        }
        if (!TextUtils.isEmpty(ssid)) {
            object.put("ssid", ssid);
        }

        object.put("category", category);
        object.put("tag", tag);
        object.put("value", value);
        object.put("ext_value", extValue);
        object.put("label", label);
        object.put("datetime", dateTime);
        if (!TextUtils.isEmpty(abSdkVersion)) {
            object.put("ab_sdk_version", abSdkVersion);
        }
        return object;
    }
}
