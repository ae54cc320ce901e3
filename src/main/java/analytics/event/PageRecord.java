/*
 * Records one page view (page key, referring page key, duration, back flag and a last-session
 * value) as a database row and as an upload entry named "bav2b_page". buildJson nests the page
 * fields under a params object, the same layout from which PackRecord.buildJson reads page_key and
 * duration when it fills the terminate entry.
 */
package analytics.event;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PageRecord extends Event {

    public String pageKey;

    public String referPageKey;

    public long duration;

    public int isBack;

    public String lastSession;

    @Override
    public int readCursor(@NonNull final Cursor cursor) {
        super.readCursor(cursor);
        pageKey = cursor.getString(9);
        referPageKey = cursor.getString(10);
        duration = cursor.getLong(11);
        isBack = cursor.getInt(12);
        lastSession = cursor.getString(13);
        return 14;
    }

    @Override
    public Event readJson(@NonNull final JSONObject jsonObject) {
        super.readJson(jsonObject);
        pageKey = jsonObject.optString("page_key", null);
        referPageKey = jsonObject.optString("refer_page_key", null);
        duration = jsonObject.optLong("duration", 0);
        isBack = jsonObject.optInt("is_back", 0);
        return this;
    }

    @Override
    public List<String> getColumns() {
        List<String> columns = super.getColumns();
        List<String> result = new ArrayList<>(columns.size());
        result.addAll(columns);
        result.addAll(Arrays.asList("page_key", "varchar", "refer_page_key", "varchar", "duration", "integer", "is_back", "integer", "last_session", "varchar"));
        return result;
    }

    @Override
    public void fillValues(@NonNull final ContentValues contentValues) {
        super.fillValues(contentValues);
        contentValues.put("page_key", pageKey);
        contentValues.put("refer_page_key", referPageKey);
        contentValues.put("duration", duration);
        contentValues.put("is_back", isBack);
        contentValues.put("last_session", lastSession);
    }

    @Override
    @NonNull
    public String getEventName() {
        return "page";
    }

    @Override
    public String getLabel() {
        // String concatenation writes a null pageKey as "null".
        return pageKey + ", " + duration;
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

        // is_bav is always 1 for page entries, and unlike CustomEvent no nt or ab_sdk_version key
        // is added.
        object.put("event", "bav2b_page");
        object.put("is_bav", 1);

        JSONObject pageData = new JSONObject();
        pageData.put("page_key", pageKey);
        pageData.put("refer_page_key", referPageKey);
        pageData.put("is_back", isBack);
        pageData.put("duration", duration);
        object.put("params", pageData);

        object.put("datetime", dateTime);

        return object;
    }

    /**
     * Only a duration of exactly -1 counts as unknown; any other value, 0 included, is treated as
     * known.
     */
    public boolean isDurationUnknown() {
        return duration == -1;
    }
}
