/*
 * Stores and reads a per-chat last-message-id row in the LastMsg table through Room. Writes go
 * through one insertion adapter built in the constructor. Its INSERT OR REPLACE means an insert
 * that hits a key or unique conflict overwrites the old row instead of failing. Reads run a
 * one-argument SELECT and map at most the first row into a bean.
 */
package app.msg.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydanix.msg.msg_common.database.bean.LastMsgIdBean;

public final class LastMsgIdDaoImpl implements LastMsgIdDao {
    /**
     * The database shared by the adapter and the query; both methods first assert they are not
     * inside a suspending transaction.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<LastMsgIdBean> __insertionAdapterOfLastMsgIdBean;

    public LastMsgIdDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLastMsgIdBean = new EntityInsertionAdapter<LastMsgIdBean>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LastMsg` (`id`,`lastId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LastMsgIdBean value) {
                // Each nullable string is bound as SQL NULL rather than passed as null, so a bean
                // with no id or lastId still inserts; positions 1 and 2 follow the column list
                // order.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getLastId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLastId());
                }
            }
        };
    }

    @Override
    public void insert(LastMsgIdBean lastMsgIdBean) {
        this.__db.assertNotSuspendingTransaction();
        // The single insert runs in its own transaction; if the adapter throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls it back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfLastMsgIdBean.insert(lastMsgIdBean);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.msg.dao.LastMsgIdDao
    public LastMsgIdBean getByChatId(String str) {
        String str2 = str;
        // The pooled query object is sized for one argument and must be released in finally, after
        // the cursor is closed.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from LastMsg where id=?", 1);
        // A null chat id binds NULL, and "id=?" never matches NULL in SQL, so the method then
        // returns null.
        if (str2 == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str2);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        LastMsgIdBean lastMsgIdBean = null;
        try {
            // Columns are looked up by name so the mapping does not depend on the column order of
            // select *; a missing column throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "lastId");
            // Only the first row is read; with no match the method returns null rather than an
            // empty bean.
            if (query.moveToFirst()) {
                lastMsgIdBean = new LastMsgIdBean();
                lastMsgIdBean.setId(query.getString(columnIndexOrThrow));
                lastMsgIdBean.setLastId(query.getString(columnIndexOrThrow2));
            }
            return lastMsgIdBean;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
