/*
 * Gives Room-style access to the app_log table: it inserts LogEntity rows, deletes rows by id
 * bound, and reads back the row with the largest id. All statements run against the one
 * RoomDatabase passed to the constructor. One DateConverter is shared by the insert binding and
 * the read path, so a Date is stored as the same long it is later rebuilt from. Writes run inside
 * a transaction that commits only if the statement returns normally. Each SQL statement and cursor
 * is acquired per call and released in a finally block.
 */
package app.log.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Date;

import app.logging.db.DateConverter;
import app.logging.db.LogEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDao_Impl implements LogDao {
  // Database every statement and transaction in this class runs against; set once in the
  // constructor.
  public final RoomDatabase __db;

  // Converts Date to a long on write and back to a Date on read; using one instance for both keeps
  // the two directions consistent.
  public final DateConverter __dateConverter = new DateConverter();

  // Compiles the INSERT once and reuses it for every insert call.
  public final EntityInsertionAdapter<LogEntity> __insertionAdapterOfLogEntity;

  // Shared statements are handed out by acquire and must be given back by release before another
  // caller can reuse the compiled SQL.
  public final SharedSQLiteStatement __preparedStmtOfDeleteOlder;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LogDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogEntity = new EntityInsertionAdapter<LogEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database chooses the key; any other id is
        // inserted as given. OR ABORT makes a constraint conflict fail the statement instead of
        // replacing a row.
        return "INSERT OR ABORT INTO `app_log` (`id`,`time`,`level`,`type`,`message`,`process`,`thread`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LogEntity value) {
        // Bind indexes 1 to 7 must follow the column order in the INSERT text: id, time, level,
        // type, message, process, thread.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, __dateConverter.toMillis(value.getTime()));
        // Each string column gets an explicit SQL NULL when its getter returns null, so null
        // fields stay NULL in the row.
        if (value.getLevel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLevel());
        }
        if (value.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getType());
        }
        if (value.getMessage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMessage());
        }
        if (value.getProcess() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getProcess());
        }
        if (value.getThread() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getThread());
        }
      }
    };
    this.__preparedStmtOfDeleteOlder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose id is at most the bound; with rows 5, 9 and 12, a bound of 9
        // removes 5 and 9 and keeps 12.
        final String _query = "DELETE FROM app_log WHERE id <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_log";
        return _query;
      }
    };
  }

  @Override
  public long insert(final LogEntity log) {
    // Room refuses this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id the insert produced; if the insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the write back.
      final long _result = __insertionAdapterOfLogEntity.insertAndReturnId(log);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOlder(final long id) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction opens; the finally block both ends the
    // transaction and returns the statement, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOlder.release(_stmt);
    }
  }

  @Nullable
  @Override
  public LogEntity getFirst() {
    // Descending order with LIMIT 1 picks the single row with the largest id, not the lowest.
    final String _sql = "SELECT * FROM app_log ORDER BY id DESC LIMIT 1";
    // Pooled query object with zero bind arguments; released in the finally block together with
    // the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, with no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name and a missing one throws, so renaming a table column breaks this
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "process");
      final int _cursorIndexOfThread = CursorUtil.getColumnIndexOrThrow(_cursor, "thread");
      final LogEntity _result;
      // An empty table leaves moveToFirst false and the method returns null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Date _tmpTime;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfTime);
        // The stored long goes back through the same converter used when binding, giving a Date
        // equal to the one inserted.
        _tmpTime = __dateConverter.toDate(_tmp);
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpProcess;
        if (_cursor.isNull(_cursorIndexOfProcess)) {
          _tmpProcess = null;
        } else {
          _tmpProcess = _cursor.getString(_cursorIndexOfProcess);
        }
        final String _tmpThread;
        if (_cursor.isNull(_cursorIndexOfThread)) {
          _tmpThread = null;
        } else {
          _tmpThread = _cursor.getString(_cursorIndexOfThread);
        }
        // Arguments follow the LogEntity constructor order, which matches the column order read
        // above.
        _result = new LogEntity(_tmpId,_tmpTime,_tmpLevel,_tmpType,_tmpMessage,_tmpProcess,_tmpThread);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** The type converters this DAO needs supplied from outside: none (DateConverter is its own). */
  @NonNull
  public static java.util.List<Class<?>> getRequiredConverters() {
    return java.util.Collections.emptyList();
  }
}
