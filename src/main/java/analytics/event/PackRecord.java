/*
 * Bundles one upload batch: a header, optional launch and terminate records, and arrays of page,
 * v1 event, v3 event, log data and impression entries, all set through setContents. buildJson
 * assembles them into one JSON object tagged "ss_app_log". serialize encodes that JSON with
 * PayloadEncoder into payload, and fillValues stores that blob in the _data column. readCursor
 * reloads only the stored row and clears every parsed part, so a record read from the database
 * carries just its encoded payload.
 */
package analytics.event;

import app.tracker.AppLogInstance;
import codec.PayloadEncoder;
import app.log6.AppLog2;
import session.SessionTracker;
import timesync.TimeSync;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackRecord extends Event {

    public JSONObject header;

    public Launch launchInfo;

    public TerminateRecord terminateRecord;

    public JSONArray eventArray;

    public long eventTime;

    public JSONArray eventV3Array;

    public long eventV3Time;

    public JSONArray pageArray;

    public JSONArray logDataArray;

    public long logDataTime;

    public JSONArray impressionArray;

    public byte[] payload;

    public int version;

    public int flag;

    /**
     * Builds a one-off pack from loose events: items named "event" go to the v1 array, "eventv3"
     * items go to the v3 array, and any other kind is dropped. The log-data slot is null, so no
     * log_data key appears. Returns null if building the JSON throws JSONException.
     */
    public static byte[] buildPackBytes(ArrayList<Event> events, JSONObject header) {
        try {
            PackRecord packRecord = new PackRecord();
            packRecord.setContents(header, null, null, null, new JSONArray[]{
                new JSONArray(), new JSONArray(), null}, new long[3], null);
            for (Event item : events) {
                if ("event".equals(item.getEventName())) {
                    packRecord.eventArray.put(item.buildJson());
                } else if ("eventv3".equals(item.getEventName())) {
                    packRecord.eventV3Array.put(item.buildJson());
                }
            }
            return packRecord.toJson().toString().getBytes();
        } catch (JSONException e) {
            AppLog2.logError(e);
        }
        return null;
    }

    @Override
    public int readCursor(@NonNull Cursor cursor) {
        // Reads the first four columns, in the order getColumns lists them, into rowId,
        // localTimeMs, payload and version, and returns 4, the count read.
        int i = 0;
        rowId = cursor.getLong(i++);
        localTimeMs = cursor.getLong(i++);
        payload = cursor.getBlob(i++);
        version = cursor.getInt(i++);
        sessionId = "";
        header = null;
        launchInfo = null;
        terminateRecord = null;
        pageArray = null;
        eventArray = null;
        eventV3Array = null;
        logDataArray = null;
        impressionArray = null;
        return i;
    }

    @Override
    public Event readJson(@NonNull JSONObject jsonObject) {
        AppLog2.logError(null);
        return null;
    }

    @Override
    public List<String> getColumns() {
        return Arrays.asList("_id", "integer primary key autoincrement", "local_time_ms", "integer", "_data", "blob", "_fail", "integer");
    }

    @Override
    public void fillValues(@NonNull ContentValues contentValues) {
        contentValues.put("local_time_ms", localTimeMs);
        contentValues.put("_data", serialize());
    }

    @Override
    @NonNull
    public String getEventName() {
        return "pack";
    }

    @Override
    public String getLabel() {
        return String.valueOf(rowId);
    }

    /**
     * events and times are indexed by position: 0 is the v1 event array, 1 the v3 array and 2 the
     * log-data array. Both arrays need at least three slots, or an ArrayIndexOutOfBoundsException
     * is thrown.
     */
    public void setContents(JSONObject head, Launch launch, TerminateRecord terminateRecord, JSONArray pageArray,
                            JSONArray[] events, long[] times, JSONArray impressionArray) {
        setLocalTimeMs(0);
        this.header = head;
        this.launchInfo = launch;
        this.terminateRecord = terminateRecord;
        this.pageArray = pageArray;
        eventArray = events[0];
        eventTime = times[0];
        eventV3Array = events[1];
        eventV3Time = times[1];
        logDataArray = events[2];
        logDataTime = times[2];
        this.impressionArray = impressionArray;
    }

    public boolean hasLaunch() {
        return launchInfo != null;
    }

    public byte[] serialize() {
        // Cleared first so that a failed encoding leaves no bytes from an earlier call in payload.
        payload = null;
        try {
            String json = toJson().toString();
            payload = PayloadEncoder.encode(json);
        } catch (OutOfMemoryError ex) {
            // Attach the recorded items to the error for diagnosis
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < DranoLorRoomStore.eventItems.length; i++) {
                DranoLorRoomStore.EventItem item = DranoLorRoomStore.eventItems[i];
                if (item != null) {
                    builder.append(item.toString());
                    builder.append(";");
                }
            }
            throw new RuntimeException(builder.toString(), ex);
        }
        return payload;
    }

    @Override
    public JSONObject buildJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("magic_tag", "ss_app_log");
        object.put("header", header);
        object.put("time_sync", TimeSync.syncData);
        // local_time is in whole seconds, while localTimeMs is in milliseconds.
        object.put("local_time", System.currentTimeMillis() / 1000);
        if (launchInfo != null) {
            JSONArray tem = new JSONArray();
            tem.put(launchInfo.toJson());
            object.put("launch", tem);
        }
        JSONObject terminateJson = null;
        // Page durations are reported only inside the terminate entry, so without a terminate
        // record the page array adds nothing but its count in the debug log.
        if (terminateRecord != null) {
            terminateJson = terminateRecord.toJson();
            int pageSize = pageArray != null ? pageArray.length() : 0;
            JSONArray activitesJson = new JSONArray();
            for (int i = 0; i < pageSize; i++) {
                JSONArray aActivity = new JSONArray();
                // Each page entry must be a JSON string whose "params" value is itself JSON
                // holding page_key and a duration in ms; a malformed or missing params makes the
                // JSONObject constructor throw JSONException.
                String pageStr = pageArray.optString(i);
                JSONObject pageJson = new JSONObject(pageStr);
                JSONObject params = new JSONObject(pageJson.optString("params"));
                aActivity.put(0, params.optString("page_key", ""));
                // Duration is rounded up to whole seconds: 1500 ms gives (1500 + 999) / 1000 = 2,
                // 1000 ms gives 1, and 0 stays 0.
                aActivity.put(1, (params.optInt("duration", 0) + 999) / 1000);
                activitesJson.put(aActivity);
            }
            if (pageSize > 0) {
                terminateJson.put("activites", activitesJson);
            }
            // launchFrom is a static value that is read and then reset to 0, so only the first
            // pack built with a terminate record after it is set carries launch_from.
            int launchFrom = AppLogInstance.launchFrom;
            if (launchFrom > 0) {
                terminateJson.put("launch_from", launchFrom);
                AppLogInstance.launchFrom = 0;
            }
            JSONArray tem = new JSONArray();
            tem.put(terminateJson);
            object.put("terminate", tem);
        }
        int v1Size = 0;
        // Null or empty arrays add no key at all; their sizes are still counted for the debug line
        // below.
        if (eventArray != null) {
            v1Size = eventArray.length();
            if (v1Size > 0) {
                object.put("event", eventArray);
            }
        }
        int pageSize = pageArray != null ? pageArray.length() : 0;
        SessionTracker.update();
        int v3Size = 0;
        if (eventV3Array != null) {
            v3Size = eventV3Array.length();
            if (v3Size > 0) {
                object.put("event_v3", eventV3Array);
            }
        }
        int dataSize = 0;
        if (logDataArray != null) {
            dataSize = logDataArray.length();
            if (dataSize > 0) {
                object.put("log_data", logDataArray);
            }
        }
        int impSize = 0;
        if (impressionArray != null) {
            impSize = impressionArray.length();
            if (impSize > 0) {
                object.put("item_impression", impressionArray);
            }
        }
        AppLog2.logDebug("pack {" +
            "ts:" + localTimeMs +
            ", la:" + (launchInfo == null ? "0" : launchInfo) +
            ", te:" + (terminateRecord == null ? "0" : terminateRecord) +
            ", p:" + pageSize +
            ", v1:" + v1Size +
            ", v3:" + v3Size +
            ", m:" + dataSize +
            ", imp:" + impSize +
            "}");

        return object;
    }
}
