/*
 * Carries a named profile event with a JSON params string, stored in the event and params columns
 * after the base columns. It is sent as an upload entry whose params are parsed into a nested
 * object. Reading and writing follow the same base-first pattern as the other records, and
 * getEventName returns "profile".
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

public class ProfileRecord extends Event {

    public String event;

    public String params;

    public ProfileRecord(String event, String params) {
        this.event = event;
        this.params = params;
    }

    @Override
    public int readCursor(@NonNull final Cursor cursor) {
        super.readCursor(cursor);
        event = cursor.getString(9);
        params = cursor.getString(10);
        return 11;
    }

    @Override
    public Event readJson(@NonNull final JSONObject jsonObject) {
        super.readJson(jsonObject);
        // Missing keys leave both fields null.
        event = jsonObject.optString("event", null);
        params = jsonObject.optString("params", null);
        return this;
    }

    @Override
    public List<String> getColumns() {
        List<String> columns = super.getColumns();
        List<String> result = new ArrayList<>(columns.size());
        result.addAll(columns);
        result.addAll(Arrays.asList("event", "varchar", "params", "varchar"));
        return result;
    }

    @Override
    public void fillValues(@NonNull final ContentValues contentValues) {
        super.fillValues(contentValues);
        contentValues.put("event", event);
        contentValues.put("params", params);
    }

    @Override
    public String getParams() {
        return params;
    }

    @Override
    @NonNull
    public String getEventName() {
        return "profile";
    }

    @Override
    public String getLabel() {
        return event;
    }

    @Override
    public JSONObject buildJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("local_time_ms", localTimeMs);
        object.put("tea_event_index", eventIndex);
        object.put("session_id", sessionId);
        if (userId > 0) {
            object.put("user_id", userId);
        }
        if (!TextUtils.isEmpty(userUniqueId)) {
            object.put("user_unique_id", userUniqueId);
        }
        if (!TextUtils.isEmpty(ssid)) {
            object.put("ssid", ssid);
        }

        object.put("event", event);
        // Params are parsed into a nested JSON object instead of being sent as a string, so params
        // that are not valid JSON make buildJson throw JSONException; null or empty params leave
        // the key out.
        if (!TextUtils.isEmpty(params)) {
            object.put("params", new JSONObject(params));
        }

        // nt is written only for a known network type, that is, anything other than the UNKNOWN
        // value of NetworkUtils.NetworkType.
        if (networkType != NetworkUtils.NetworkType.UNKNOWN.getValue()) {
            object.put("nt", networkType);
        }
        object.put("datetime", dateTime);

        if (!TextUtils.isEmpty(abSdkVersion)) {
            object.put("ab_sdk_version", abSdkVersion);
        }

        return object;
    }
}
