/*
 * Maps rows of the t_battery table to TrafficRecord objects and back. mapRow turns one query row
 * into a record, insertRecord flattens a record into column values, and markDeletedUpTo flags rows
 * through the app's content resolver. Booleans are stored as 1 or 0 integers. Both writing methods
 * are synchronized on the instance and swallow exceptions.
 */
package app.monitor.db;

import webview.event.MonitorGlobals;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import app.db.DbProvider;

import app.traffic.TrafficRecord;

public class BatteryDao extends DbProvider<TrafficRecord> implements DbProvider.RowMapper {
    /**
     * Projection handed to the base provider through getColumns; each name here is read back by
     * name in mapRow.
     */
    public static final String[] COLUMNS = new String[]{
            "_id",
            "front",
            "type",
            "timestamp",
            "accumulation",
            "version_id",
            "source",
            "status",
            "scene",
            "process",
            "main_process",
            "sid"
    };

    public static volatile BatteryDao sInstance = null;

    @Override
    @NonNull
    public Object mapRow(DbProvider.RowReader reader) {
        long id = reader.getLong("_id");
        long front = reader.getLong("front");
        String type = reader.getString("type");
        long timestamp = reader.getLong("timestamp");
        long accumulation = reader.getLong("accumulation");
        long versionId = reader.getLong("version_id");
        String source = reader.getString("source");

        long status = reader.getLong("status");
        String scene = reader.getString("scene");
        // Stays -1 if the main_process column cannot be read, so the record then gets mainProcess
        // false; only a stored 1 yields true.
        int mainProcess = -1;
        try {
            mainProcess = reader.cursor.getInt(reader.getColumnIndex("main_process"));
        } catch (Throwable ignored) {
        }

        String process = reader.getString("process");
        // Any nonzero front or status value becomes true, matching the 1 or 0 that insertRecord
        // writes.
        TrafficRecord result = new TrafficRecord(front != 0, timestamp, type, status != 0, scene, accumulation, source);
        result.processName = process;
        result.id = id;
        result.versionId = versionId;
        result.mainProcess = mainProcess == 1;
        result.sid = reader.getString("sid");
        return result;
    }

    @Override
    public String[] getColumns() {
        return COLUMNS;
    }

    @Override
    public String tableName() {
        return "t_battery";
    }

    /**
     * Returns the result of insert2 for a record, or -1 for a null record or when building or
     * inserting the values throws.
     */
    public synchronized long insertRecord(TrafficRecord record) {
        if (record == null) {
            return -1;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("front", record.front ? 1 : 0);
            values.put("source", record.source);
            values.put("type", record.type);
            values.put("timestamp", record.timestamp);
            values.put("accumulation", record.accumulation);
            values.put("version_id", record.versionId);
            values.put("status", record.status ? 1 : 0);
            values.put("scene", record.scene);
            values.put("main_process", record.mainProcess ? 1 : 0);
            values.put("process", record.processName);
            values.put("sid", record.sid);
            return insert2(values);
        } catch (Exception ignored) {

        }
        return -1;
    }

    /**
     * Sets delete_flag to 1 rather than removing rows; for example, id 42 flags every row whose
     * _id is 42 or less. Errors are ignored, so callers get no signal of failure.
     */
    public synchronized void markDeletedUpTo(long id) {
        ContentValues values = new ContentValues();
        values.put("delete_flag", 1);
        String selection = "_id <= ? ";
        String[] selectionArgs = {String.valueOf(id)};
        try {
            MonitorGlobals.appContext.getContentResolver().update(getUri(), values, selection, selectionArgs);
        } catch (Exception ignored) {
        }
    }


}
