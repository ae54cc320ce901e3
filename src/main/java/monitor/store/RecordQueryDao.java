/*
 * Looks up a single VersionRecord by id through the shared VersionDao from DaoManager and holds
 * that DAO's lock during the query.
 */
package monitor.store;

import java.util.List;

import apm.util.ApmUtils;
import app.monitor.db.VersionDao;
import app.record.VersionRecord;

@SuppressWarnings("unused")
public class RecordQueryDao {

    public VersionDao database;

    public VersionRecord record;

    public RecordQueryDao() {
        this.database = DaoManager.getInstance().getDatabase();
    }

    public VersionRecord findById(long id) {
        synchronized (database) {
            // Sorts by _id descending and limits to one row; returns null when nothing matches.
            List<VersionRecord> list = database.queryList(
                    " _id = ?", new String[]{String.valueOf(id)},
                    "_id DESC" + " LIMIT 1", database
            );
            if (ApmUtils.isListEmpty(list)) {
                return null;
            }
            return list.get(0);
        }
    }

    public static class Holder {
        public static final RecordQueryDao instance = new RecordQueryDao();
    }
}
