/*
 * Base for analytics events that are kept in SQLite tables and uploaded as JSON. Each subclass
 * names its table with getEventName and lists its columns as name/type pairs in getColumns;
 * fillValues writes a row and readCursor reads one back in the same column order, returning the
 * index where a subclass's columns start. toJson sets dateTime and then calls the subclass's
 * buildJson. fromJson rebuilds an event by cloning a prototype from DranoLorRoomStore.eventClasses
 * picked by "k_cls", then calling readJson.
 */
package analytics.event;

import app.log6.AppLog2;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Event implements Cloneable {
    /**
     * Pattern and US locale are fixed; toJson uses this formatter to fill dateTime from
     * localTimeMs.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public String abSdkVersion;

    /**
     * Set by toJson just before buildJson, so it is current only inside buildJson.
     */
    public String dateTime;

    public long eventIndex;

    public int networkType;

    public String sessionId;

    public String ssid;

    public long userId;

    public String userUniqueId;

    public long localTimeMs;

    /**
     * The table's autoincrement _id, read from column 0; fillValues never writes it.
     */
    public long rowId;

    /**
     * Passing 0 stamps the event with the current time.
     */
    public Event() {
        setLocalTimeMs(0L);
    }

    /**
     * Bad JSON, an unknown class name or a null result from cloning all end in the catch block, so
     * callers get null.
     */
    public static Event fromJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // "k_cls" selects the prototype event that is cloned and filled from the JSON
            String className = jsonObject.optString("k_cls", "");
            Event event = DranoLorRoomStore.eventClasses.get(className);
            // Cloning leaves the shared prototype in the map unchanged.
            event = event.clone();
            return event.readJson(jsonObject);
        } catch (Throwable throwable) {
            AppLog2.logException(throwable);
            return null;
        }
    }

    public int readCursor(@NonNull Cursor cursor) {
        // Column indexes follow the order of getColumns: _id, local_time_ms, tea_event_index, nt,
        // user_id, session_id, user_unique_id, ssid, ab_sdk_version.
        this.rowId = cursor.getLong(0);
        this.localTimeMs = cursor.getLong(1);
        this.eventIndex = cursor.getLong(2);
        this.networkType = cursor.getInt(3);
        this.userId = cursor.getLong(4);
        this.sessionId = cursor.getString(5);
        this.userUniqueId = cursor.getString(6);
        this.ssid = cursor.getString(7);
        this.abSdkVersion = cursor.getString(8);
        // number of columns consumed
        return 9;
    }

    /**
     * Only local time is taken from JSON; every other base field is reset, so a reused clone keeps
     * nothing from an earlier event.
     */
    public Event readJson(@NonNull JSONObject jsonObject) {
        this.localTimeMs = jsonObject.optLong("local_time_ms", 0L);
        this.rowId = 0L;
        this.eventIndex = 0L;
        this.networkType = 0;
        this.userId = 0L;
        this.sessionId = null;
        this.userUniqueId = null;
        this.ssid = null;
        this.abSdkVersion = null;
        return this;
    }

    /**
     * Pairs are read two at a time, so the list must have an even length. Example: ["_id",
     * "integer", "nt", "integer"] in table launch gives "create table if not exists launch(_id
     * integer,nt integer)". A null list gives null.
     */
    public final String createTableSql() {
        String sql;
        List<String> list = getColumns();
        if (list != null) {
            StringBuilder stringBuilder = new StringBuilder(128);
            stringBuilder.append("create table if not exists ");
            stringBuilder.append(getEventName());
            stringBuilder.append("(");
            int i;
            for (i = 0; i < list.size(); i += 2) {
                stringBuilder.append(list.get(i));
                stringBuilder.append(" ");
                stringBuilder.append(list.get(i + 1));
                stringBuilder.append(",");
            }
            // drop the trailing comma
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
            stringBuilder.append(")");
            sql = stringBuilder.toString();
        } else {
            sql = null;
        }
        return sql;
    }

    public final ContentValues toContentValues(@Nullable ContentValues values) {
        if (values == null) {
            values = new ContentValues();
        } else {
            // A reused ContentValues is cleared so keys from a previous event do not end up in
            // this row.
            values.clear();
        }
        fillValues(values);
        return values;
    }

    public abstract JSONObject buildJson() throws JSONException;

    @Override
    public Event clone() {
        try {
            return (Event) super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            AppLog2.logException(cloneNotSupportedException);
            return null;
        }
    }

    public void fillValues(@NonNull ContentValues values) {
        values.put("local_time_ms", this.localTimeMs);
        values.put("tea_event_index", this.eventIndex);
        values.put("nt", Integer.valueOf(this.networkType));
        values.put("user_id", this.userId);
        values.put("session_id", this.sessionId);
        values.put("user_unique_id", this.userUniqueId);
        values.put("ssid", this.ssid);
        values.put("ab_sdk_version", this.abSdkVersion);
    }

    // column name / column type pairs
    public List<String> getColumns() {
        return Arrays.asList(new String[] { "_id", "integer primary key autoincrement", "local_time_ms", "integer", "tea_event_index", "integer", "nt", "integer", "user_id", "integer", "session_id", "varchar", "user_unique_id", "varchar", "ssid", "varchar", "ab_sdk_version", "varchar" });
    }

    public String getLabel() {
        return new StringBuilder("sid:").append(this.sessionId).toString();
    }

    @NonNull
    public abstract String getEventName();

    public String getParams() {
        return null;
    }

    /**
     * A JSONException from buildJson is logged and null is returned.
     */
    @NonNull
    public final JSONObject toJson() {
        JSONObject jsonObject;
        try {
            long time = this.localTimeMs;
            this.dateTime = dateFormat.format(new Date(time));
            jsonObject = buildJson();
        } catch (JSONException jsonException) {
            AppLog2.logException(jsonException);
            jsonObject = null;
        }
        return jsonObject;
    }

    @Override
    @NonNull
    public String toString() {
        String name = getEventName();
        String title = name;
        // EventV3 ("eventv3") and Launch ("launch") match their class names ignoring case and show
        // one name; EventMisc shows "event_misc, EventMisc".
        if (!getClass().getSimpleName().equalsIgnoreCase(name))
            title = name + ", " + getClass().getSimpleName();
        String session = this.sessionId;
        if (session == null) {
            session = "-";
        } else {
            // Only the part of the session id before the first "-" is shown, so "ab12-cd34" prints
            // as "ab12".
            int i = session.indexOf("-");
            if (i >= 0)
                session = session.substring(0, i);
        }
        return "{" + title + ", " + getLabel() + ", " + session + ", " + this.localTimeMs + "}";
    }

    public void setLocalTimeMs(long millisecond) {
        this.localTimeMs = (millisecond == 0L) ? System.currentTimeMillis() : millisecond;
    }
}
