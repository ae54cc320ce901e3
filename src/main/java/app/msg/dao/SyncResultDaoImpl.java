/*
 * Keeps sync state rows in the sync_result table. insert writes an id and an integer first value
 * with INSERT OR REPLACE in its own transaction, so a conflicting row is overwritten. getLatest
 * reads one row back as a bean, or returns null when the table is empty.
 */
package app.msg.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydanix.msg.msg_common.database.bean.SyncResultBean;

public final class SyncResultDaoImpl implements SyncResultDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<SyncResultBean> __insertionAdapterOfSyncResultBean;

    public SyncResultDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSyncResultBean = new EntityInsertionAdapter<SyncResultBean>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `sync_result` (`id`,`first`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SyncResultBean value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // first is bound as a long without a null branch, while the id may be NULL.
                stmt.bindLong(2, value.getFirst());
            }
        };
    }

    @Override
    public void insert(SyncResultBean syncResultBean) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the insert back.
            this.__insertionAdapterOfSyncResultBean.insert(syncResultBean);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.msg.dao.SyncResultDao
    public SyncResultBean getLatest() {
        SyncResultBean syncResultBean;
        // The query has no arguments and no ORDER BY, so the row that comes first is whatever
        // SQLite returns first.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from sync_result", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "first");
            // Only that first row is mapped; any other rows are ignored, and an empty table gives
            // null.
            if (query.moveToFirst()) {
                syncResultBean = new SyncResultBean();
                syncResultBean.setId(query.getString(columnIndexOrThrow));
                syncResultBean.setFirst(query.getInt(columnIndexOrThrow2));
            } else {
                syncResultBean = null;
            }
            return syncResultBean;
        } finally {
            // The cursor is closed before the pooled query object is released, on both the return
            // path and the exception path.
            query.close();
            acquire.release();
        }
    }
}
