/*
 * Maps LogRecord to and from the local_monitor_log table for BaseDao. mapRow builds a record from
 * id, type, version_id, data and type2. toContentValues builds the insert values.
 */
package monitor.dao;

import android.content.ContentValues;

import app.db.DbProvider;
import app.record.LogRecord;

public class LocalMonitorLogDao extends BaseDao<LogRecord> {

    @Override
    public String[] getColumns() {
        return new String[]{"_id", "type", "type2", "version_id", "data", "delete_flag"};
    }

    @Override
    public String tableName() {
        return "local_monitor_log";
    }

    @Override
    public LogRecord mapRow(DbProvider.RowReader row) {
        final long id = row.getLong("_id");
        final String type = row.getString("type");

        final long versionId = row.getLong("version_id");
        final String data = row.getString("data");
        final String type2 = row.getString("type2");
        LogRecord record = new LogRecord(id, type, versionId, data);
        record.type2 = type2;
        return record;
    }

    @Override
    public ContentValues toContentValues(LogRecord record) {
        ContentValues values = new ContentValues();
        values.put("type", record.type);
        values.put("type2", record.type2);
        // timestamp and is_sampled are always written as zero. They are absent from getColumns, so
        // mapRow never reads them back.
        values.put("timestamp", 0L);
        values.put("version_id", record.versionId);
        values.put("is_sampled", 0);
        // data is stored as its toString text; a null data throws, and insertBatch then reports
        // and skips that record.
        values.put("data", record.data.toString());
        return values;
    }
}
