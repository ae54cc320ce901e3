/*
 * Named analytics event with an optional params JSON string and a bav flag, saved in table eventv3
 * with event, params and is_bav columns after the base ones. Its upload JSON nests params as an
 * object and adds network type, datetime and ab_sdk_version only when they carry a value.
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

public class EventV3 extends Event {
    public String eventName;

    /**
     * Stored as integer 1 or 0 in the is_bav column.
     */
    public boolean isBav;

    public String params;

    public EventV3(String eventName, boolean isBav, String params) {
        this.eventName = eventName;
        this.isBav = isBav;
        this.params = params;
    }

    @Override
    public int readCursor(@NonNull Cursor cursor) {
        super.readCursor(cursor);
        // Columns 9 to 11 follow the nine base columns in getColumns order.
        this.eventName = cursor.getString(9);
        this.params = cursor.getString(10);
        // Any stored value other than 1 reads as false.
        this.isBav = (cursor.getInt(11) == 1);
        return 12;
    }

    @Override
    public Event readJson(@NonNull JSONObject jsonObject) {
        super.readJson(jsonObject);
        this.eventName = jsonObject.optString("event", null);
        this.params = jsonObject.optString("params", null);
        this.isBav = jsonObject.optBoolean("is_bav", false);
        return this;
    }

    @Override
    public List<String> getColumns() {
        List<String> list = super.getColumns();
        ArrayList<String> arrayList = new ArrayList<>(list.size());
        arrayList.addAll(list);
        arrayList.addAll(Arrays.asList(new String[] { "event", "varchar", "params", "varchar", "is_bav", "integer" }));
        return arrayList;
    }

    @Override
    public void fillValues(@NonNull ContentValues values) {
        super.fillValues(values);
        values.put("event", this.eventName);
        values.put("params", this.params);
        values.put("is_bav", Integer.valueOf(this.isBav ? 1 : 0));
    }

    @Override
    public String getParams() {
        return this.params;
    }

    @Override
    @NonNull
    public String getEventName() {
        return "eventv3";
    }

    @Override
    public String getLabel() {
        // The label is the event's own name, while getEventName returns the table name "eventv3".
        return this.eventName;
    }

    @Override
    public JSONObject buildJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("local_time_ms", this.localTimeMs);
        jsonObject.put("tea_event_index", this.eventIndex);
        jsonObject.put("session_id", this.sessionId);
        if (this.userId > 0L)
            jsonObject.put("user_id", this.userId);
        if (!TextUtils.isEmpty(this.userUniqueId))
            jsonObject.put("user_unique_id", this.userUniqueId);
        if (!TextUtils.isEmpty(this.ssid))
            jsonObject.put("ssid", this.ssid);
        jsonObject.put("event", this.eventName);
        if (this.isBav)
            jsonObject.put("is_bav", 1);
        // Params that are not valid JSON throw JSONException here; toJson catches it, logs it and
        // returns null for the whole event.
        if (!TextUtils.isEmpty(this.params))
            jsonObject.put("params", new JSONObject(this.params));
        // nt is left out when the type equals the UNKNOWN value from NetworkUtils.
        if (this.networkType != NetworkUtils.NetworkType.UNKNOWN.getValue())
            jsonObject.put("nt", this.networkType);
        // Filled in by toJson just before this method runs.
        jsonObject.put("datetime", this.dateTime);
        if (!TextUtils.isEmpty(this.abSdkVersion))
            jsonObject.put("ab_sdk_version", this.abSdkVersion);
        return jsonObject;
    }
}
