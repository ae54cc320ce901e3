/*
 * Describes the end of a session: stop time, duration and an earlier session id. buildJson
 * produces its upload JSON, which PackRecord.buildJson wraps in a one-element terminate array and
 * extends with page durations and launch_from.
 */
package analytics.event;

import app.log6.AppLog2;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TerminateRecord extends Event {

    public long stopTimestamp;

    public long duration;

    public String originalSessionId;

    @Override
    public int readCursor(@NonNull Cursor cursor) {
        AppLog2.logError(null);
        return 0;
    }

    @Override
    public Event readJson(@NonNull final JSONObject jsonObject) {
        AppLog2.logError(null);

        return this;
    }

    @Override
    public List<String> getColumns() {
        return null;
    }

    @Override
    public void fillValues(@NonNull final ContentValues contentValues) {
        AppLog2.logError(null);
    }

    @Override
    @NonNull
    public String getEventName() {
        return "terminate";
    }

    @Override
    public String getLabel() {
        return String.valueOf(duration);
    }

    @Override
    public JSONObject buildJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("local_time_ms", localTimeMs);
        object.put("tea_event_index", eventIndex);
        object.put("session_id", sessionId);

        // Both times are held in ms and truncated to whole seconds, so 90500 ms becomes 90 and 999
        // ms becomes 0.
        object.put("stop_timestamp", stopTimestamp / 1000); // sec
        object.put("duration", duration / 1000); // sec
        object.put("datetime", dateTime);
        if (userId > 0) {
            object.put("user_id", userId);
        }
        if (!TextUtils.isEmpty(userUniqueId)) {
            object.put("user_unique_id", userUniqueId);
        }
        if (!TextUtils.isEmpty(ssid)) {
            object.put("ssid", ssid);
        }
        if (!TextUtils.isEmpty(abSdkVersion)) {
            object.put("ab_sdk_version", abSdkVersion);
        }

        // A non-empty originalSessionId marks that the session id changed: uuid_changed is set,
        // and original_session_id is added only when it differs from the current sessionId.
        if (!TextUtils.isEmpty(originalSessionId)) {
            object.put("uuid_changed", true);

            if (!TextUtils.equals(originalSessionId, sessionId)) {
                object.put("original_session_id", originalSessionId);
            }
        }

        return object;
    }
}
