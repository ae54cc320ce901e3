/*
 * App launch event saved in table launch, adding version name, version code, last session and a
 * first-time flag after the base columns. Its upload JSON marks background launches, a changed
 * session id, first launches and the pv filters. isBackground and pvFilters have no columns, so
 * they exist only on the in-memory object.
 */
package analytics.event;

import app.log6.AppLog2;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Launch extends Event {
    public boolean isBackground;

    /**
     * Stored as an integer; only 1 makes buildJson send "$is_first_time" as the string "true".
     */
    public int isFirstTime;

    /**
     * When non-empty, buildJson sends uuid_changed true with this value as original_session_id.
     */
    public String lastSession;

    /**
     * Starts empty and is sent as pv_filters unless set to null.
     */
    public JSONObject pvFilters = new JSONObject();

    public String versionName;

    public int versionCode;

    @Override
    public int readCursor(@NonNull Cursor cursor) {
        super.readCursor(cursor);
        // Columns 9 to 12 follow the nine base columns in getColumns order.
        this.versionName = cursor.getString(9);
        this.versionCode = cursor.getInt(10);
        this.lastSession = cursor.getString(11);
        this.isFirstTime = cursor.getInt(12);
        return 13;
    }

    @Override
    public Event readJson(@NonNull JSONObject jsonObject) {
        // Launch records cannot be rebuilt from JSON: readJson returns null, so fromJson yields
        // null for them.
        AppLog2.logException(null);
        return null;
    }

    @Override
    public List<String> getColumns() {
        List<String> list = super.getColumns();
        ArrayList<String> arrayList = new ArrayList<>(list.size());
        arrayList.addAll(list);
        arrayList.addAll(Arrays.asList(new String[] { "ver_name", "varchar", "ver_code", "integer", "last_session", "varchar", "is_first_time", "integer" }));
        return arrayList;
    }

    @Override
    public void fillValues(@NonNull ContentValues values) {
        super.fillValues(values);
        values.put("ver_name", this.versionName);
        values.put("ver_code", Integer.valueOf(this.versionCode));
        values.put("last_session", this.lastSession);
        values.put("is_first_time", Integer.valueOf(this.isFirstTime));
    }

    @Override
    @NonNull
    public String getEventName() {
        return "launch";
    }

    @Override
    public String getLabel() {
        return this.isBackground ? "bg" : "fg";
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
        // is_background is sent only for background launches; foreground ones omit the key.
        if (this.isBackground)
            jsonObject.put("is_background", this.isBackground);
        jsonObject.put("datetime", this.dateTime);
        if (!TextUtils.isEmpty(this.abSdkVersion))
            jsonObject.put("ab_sdk_version", this.abSdkVersion);
        if (!TextUtils.isEmpty(this.lastSession)) {
            jsonObject.put("uuid_changed", true);
            jsonObject.put("original_session_id", this.lastSession);
        }
        // Any value other than 1 leaves the key out.
        if (this.isFirstTime == 1)
            jsonObject.put("$is_first_time", "true");
        if (this.pvFilters != null)
            jsonObject.put("pv_filters", this.pvFilters);
        return jsonObject;
    }
}
