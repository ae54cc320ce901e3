/*
 * Free-form analytics event with a log type and a params JSON string, saved in table event_misc
 * with two more columns after the base ones. When built for upload, the keys of params are copied
 * into the top level of the event JSON instead of being nested.
 */
package analytics.event;

import app.log6.AppLog2;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventMisc extends Event {
    @NonNull
    public String params;

    @NonNull
    public String logType;

    public EventMisc(@NonNull String logType, @NonNull JSONObject paramsJson) {
        this.logType = logType;
        // params is kept as the JSON text of the given object.
        this.params = paramsJson.toString();
    }

    @Override
    public int readCursor(@NonNull Cursor cursor) {
        super.readCursor(cursor);
        // Columns 9 and 10 follow the nine base columns, in the order getColumns appends them.
        this.params = cursor.getString(9);
        this.logType = cursor.getString(10);
        return 11;
    }

    @Override
    public Event readJson(@NonNull JSONObject jsonObject) {
        super.readJson(jsonObject);
        // Missing keys leave params and logType null.
        this.params = jsonObject.optString("params", null);
        this.logType = jsonObject.optString("log_type", null);
        return this;
    }

    @Override
    public List<String> getColumns() {
        List<String> list = super.getColumns();
        // The base list comes from Arrays.asList and has a fixed size, so it is copied into an
        // ArrayList before columns are added.
        ArrayList<String> arrayList = new ArrayList<>(list.size());
        arrayList.addAll(list);
        arrayList.addAll(Arrays.asList(new String[] { "params", "varchar", "log_type", "varchar" }));
        return arrayList;
    }

    @Override
    public void fillValues(@NonNull ContentValues values) {
        super.fillValues(values);
        values.put("params", this.params);
        values.put("log_type", this.logType);
    }

    @Override
    public String getParams() {
        return this.params;
    }

    @Override
    @NonNull
    public String getEventName() {
        return "event_misc";
    }

    @Override
    public String getLabel() {
        return new StringBuilder("param:").append(this.params).append(" logType:").append(this.logType).toString();
    }

    @Override
    public JSONObject buildJson() throws JSONException {
        JSONObject result = new JSONObject();
        result.put("local_time_ms", this.localTimeMs);
        result.put("tea_event_index", this.eventIndex);
        result.put("session_id", this.sessionId);
        // user_id is sent only when positive; user_unique_id and ssid only when non-empty. No
        // datetime, nt or ab_sdk_version are written for this event.
        if (this.userId > 0L)
            result.put("user_id", this.userId);
        if (!TextUtils.isEmpty(this.userUniqueId))
            result.put("user_unique_id", this.userUniqueId);
        if (!TextUtils.isEmpty(this.ssid))
            result.put("ssid", this.ssid);
        result.put("log_type", this.logType);
        // params are merged into the top level of the event
        try {
            JSONObject paramsJson = new JSONObject(this.params);
            Iterator<String> iterator = paramsJson.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = paramsJson.get(key);
                // A params key that clashes with a field already set logs an error and then
                // overwrites it; for example params {"session_id":"x"} replaces the session id.
                if (result.opt(key) != null)
                    AppLog2.logError("misc事件存在重复的key", null);
                result.put(key, value);
            }
            return result;
        } catch (Exception exception) {
            AppLog2.logError("解析 event misc 失败", exception);
            return result;
        }
    }
}
