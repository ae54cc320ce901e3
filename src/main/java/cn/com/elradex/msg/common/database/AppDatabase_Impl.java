/*
 * Defines the Room database behind five message tables (msg, conversation, member, LastMsg,
 * sync_result) at schema version 6. createOpenHelper hands Room a delegate that creates the tables
 * on first open, drops them on a destructive migration, and on each open checks every table
 * against an expected TableInfo, failing on the first mismatch. createInvalidationTracker watches
 * the same five tables, and clearAllTables empties them in one transaction. Each DAO accessor
 * builds its implementation once under double-checked locking and caches it in a volatile field,
 * so all callers share one DAO per type.
 */
package cn.com.elradex.msg.common.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cn.com.elradex.msg.common.database.dao.ConversationDaoImpl;
import cn.com.elradex.msg.common.database.dao.LastMsgDaoImpl;
import cn.com.elradex.msg.common.database.dao.MemberDaoImpl;
import cn.com.elradex.msg.common.database.dao.MsgDaoImpl;
import cn.com.elradex.msg.common.database.dao.SyncResultDaoImpl;
import feature.app.core.msg.common.database.dao.ConversationDao;
import feature.app.core.msg.common.database.dao.LastMsgDao;
import feature.app.core.msg.common.database.dao.MemberDao;
import feature.app.core.msg.common.database.dao.MsgDao;
import feature.app.core.msg.common.database.dao.SyncResultDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so a DAO assigned inside the synchronized block of an accessor is fully visible to
   * threads reading it on the lock-free fast path.
   */
  public volatile MsgDao msgDao;

  public volatile MemberDao memberDao;

  public volatile LastMsgDao lastMsgDao;

  public volatile ConversationDao conversationDao;

  public volatile SyncResultDao syncResultDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash string passed to RoomOpenHelper is the same one createAllTables writes into
    // room_master_table, and Room compares the stored value on open to detect a schema that
    // differs from this one.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
          @Override
          public void createAllTables(SupportSQLiteDatabase _db) {
            // msg_id is both the primary key and the key of a unique index; IF NOT EXISTS lets
            // this run against a file that already has the table without failing.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `msg` (`msg_id` TEXT NOT NULL, `conversation_id` TEXT, `member_id` TEXT, `created_at` TEXT, `meta_type` TEXT, `sub_type` TEXT, `content` TEXT, `msg_status` TEXT, `encryption_type` TEXT, `msg_source` TEXT, PRIMARY KEY(`msg_id`))");
            _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_msg_msg_id` ON `msg` (`msg_id`)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `rank` INTEGER NOT NULL, `first_level` INTEGER, `conversation_type` TEXT, `target_read_at` TEXT, `member_read_at` TEXT, `create_timestamp` TEXT, `last_msg_time` TEXT, `msg_preview` TEXT, `unreadCount` INTEGER NOT NULL, `valid_rounds` INTEGER NOT NULL, `encryption_type` TEXT, `chat_source` TEXT, `people_count` INTEGER NOT NULL, `end_timestamp` TEXT, `msg_user_id` TEXT, `dismatch` INTEGER NOT NULL, `status` TEXT, PRIMARY KEY(`id`))");
            _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_conversation_id` ON `conversation` (`id`)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `member` (`id` TEXT NOT NULL, `member_id` INTEGER NOT NULL, `nick_name` TEXT, `sex` INTEGER NOT NULL, `age` INTEGER NOT NULL, `avatar_url` TEXT, `icon_status` TEXT, PRIMARY KEY(`id`))");
            _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_member_id` ON `member` (`id`)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `LastMsg` (`id` TEXT NOT NULL, `lastId` TEXT, PRIMARY KEY(`id`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `sync_result` (`id` TEXT NOT NULL, `first` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // room_master_table keeps one row with id 42; INSERT OR REPLACE overwrites that row,
            // so the stored hash is always the latest one written.
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '08a413a13fda73bbe0c81ac8d7418586')");
          }

          @Override
          public void dropAllTables(SupportSQLiteDatabase _db) {
            // Runs when Room falls back to a destructive migration; after the drops and the
            // callbacks, the tables are recreated through createAllTables.
            _db.execSQL("DROP TABLE IF EXISTS `msg`");
            _db.execSQL("DROP TABLE IF EXISTS `conversation`");
            _db.execSQL("DROP TABLE IF EXISTS `member`");
            _db.execSQL("DROP TABLE IF EXISTS `LastMsg`");
            _db.execSQL("DROP TABLE IF EXISTS `sync_result`");
            // mCallbacks stays null when no callbacks were registered, so the loop is skipped in
            // that case.
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onDestructiveMigration(_db);
              }
            }
          }

          @Override
          public void onCreate(SupportSQLiteDatabase _db) {
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onCreate(_db);
              }
            }
          }

          @Override
          public void onOpen(SupportSQLiteDatabase _db) {
            // The opened connection is stored before the invalidation tracker is set up on it, so
            // the tracker and later queries work on this same database.
            mDatabase = _db;
            internalInitInvalidationTracker(_db);
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onOpen(_db);
              }
            }
          }

          @Override
          public void onPreMigrate(SupportSQLiteDatabase _db) {
            // Any FTS sync triggers are removed before migration steps run, so those steps do not
            // fire them.
            DBUtil.dropFtsSyncTriggers(_db);
          }

          @Override
          public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // TableInfo.Column arguments are name, type, notNull, primary key position, default
            // value and how the column was created; for example msg_id is TEXT, NOT NULL and
            // column 1 of the primary key, while the other nine columns are nullable and not part
            // of the key.
            final HashMap<String, TableInfo.Column> _columnsMsg = new HashMap<String, TableInfo.Column>(10);
            _columnsMsg.put("msg_id", new TableInfo.Column("msg_id", "TEXT", true, 1, null, 1));
            _columnsMsg.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", false, 0, null, 1));
            _columnsMsg.put("member_id", new TableInfo.Column("member_id", "TEXT", false, 0, null, 1));
            _columnsMsg.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
            _columnsMsg.put("meta_type", new TableInfo.Column("meta_type", "TEXT", false, 0, null, 1));
            _columnsMsg.put("sub_type", new TableInfo.Column("sub_type", "TEXT", false, 0, null, 1));
            _columnsMsg.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
            _columnsMsg.put("msg_status", new TableInfo.Column("msg_status", "TEXT", false, 0, null, 1));
            _columnsMsg.put("encryption_type", new TableInfo.Column("encryption_type", "TEXT", false, 0, null, 1));
            _columnsMsg.put("msg_source", new TableInfo.Column("msg_source", "TEXT", false, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysMsg = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesMsg = new HashSet<TableInfo.Index>(1);
            _indicesMsg.add(new TableInfo.Index("index_msg_msg_id", true, Arrays.asList("msg_id")));
            final TableInfo _infoMsg = new TableInfo("msg", _columnsMsg, _foreignKeysMsg, _indicesMsg);
            // TableInfo.read loads the live schema, and equals compares columns, foreign keys and
            // indices; on the first table that differs, a failure with both the expected and the
            // found schema is returned and the tables after it are not checked.
            final TableInfo _existingMsg = TableInfo.read(_db, "msg");
            if (! _infoMsg.equals(_existingMsg)) {
              return new RoomOpenHelper.ValidationResult(false, "msg(com.daltavia.core.common.msg.bean.MsgBean).\n"
                      + " Expected:\n" + _infoMsg + "\n"
                      + " Found:\n" + _existingMsg);
            }
            // Nineteen columns are expected. Primitive-backed ones such as rank, unreadCount,
            // valid_rounds, people_count and dismatch are INTEGER NOT NULL, while first_level is a
            // nullable INTEGER.
            final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(19);
            _columnsConversation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsConversation.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
            _columnsConversation.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
            _columnsConversation.put("first_level", new TableInfo.Column("first_level", "INTEGER", false, 0, null, 1));
            _columnsConversation.put("conversation_type", new TableInfo.Column("conversation_type", "TEXT", false, 0, null, 1));
            _columnsConversation.put("target_read_at", new TableInfo.Column("target_read_at", "TEXT", false, 0, null, 1));
            _columnsConversation.put("member_read_at", new TableInfo.Column("member_read_at", "TEXT", false, 0, null, 1));
            _columnsConversation.put("create_timestamp", new TableInfo.Column("create_timestamp", "TEXT", false, 0, null, 1));
            _columnsConversation.put("last_msg_time", new TableInfo.Column("last_msg_time", "TEXT", false, 0, null, 1));
            _columnsConversation.put("msg_preview", new TableInfo.Column("msg_preview", "TEXT", false, 0, null, 1));
            _columnsConversation.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, 1));
            _columnsConversation.put("valid_rounds", new TableInfo.Column("valid_rounds", "INTEGER", true, 0, null, 1));
            _columnsConversation.put("encryption_type", new TableInfo.Column("encryption_type", "TEXT", false, 0, null, 1));
            _columnsConversation.put("chat_source", new TableInfo.Column("chat_source", "TEXT", false, 0, null, 1));
            _columnsConversation.put("people_count", new TableInfo.Column("people_count", "INTEGER", true, 0, null, 1));
            _columnsConversation.put("end_timestamp", new TableInfo.Column("end_timestamp", "TEXT", false, 0, null, 1));
            _columnsConversation.put("msg_user_id", new TableInfo.Column("msg_user_id", "TEXT", false, 0, null, 1));
            _columnsConversation.put("dismatch", new TableInfo.Column("dismatch", "INTEGER", true, 0, null, 1));
            _columnsConversation.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(1);
            _indicesConversation.add(new TableInfo.Index("index_conversation_id", true, Arrays.asList("id")));
            final TableInfo _infoConversation = new TableInfo("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
            final TableInfo _existingConversation = TableInfo.read(_db, "conversation");
            if (! _infoConversation.equals(_existingConversation)) {
              return new RoomOpenHelper.ValidationResult(false, "conversation(com.daltavia.core.common.msg.bean.ConversationBean).\n"
                      + " Expected:\n" + _infoConversation + "\n"
                      + " Found:\n" + _existingConversation);
            }
            // id (TEXT) is the primary key, while member_id is a separate NOT NULL INTEGER column,
            // as are sex and age.
            final HashMap<String, TableInfo.Column> _columnsMember = new HashMap<String, TableInfo.Column>(7);
            _columnsMember.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsMember.put("member_id", new TableInfo.Column("member_id", "INTEGER", true, 0, null, 1));
            _columnsMember.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0, null, 1));
            _columnsMember.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, 1));
            _columnsMember.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, 1));
            _columnsMember.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, 1));
            _columnsMember.put("icon_status", new TableInfo.Column("icon_status", "TEXT", false, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysMember = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesMember = new HashSet<TableInfo.Index>(1);
            _indicesMember.add(new TableInfo.Index("index_member_id", true, Arrays.asList("id")));
            final TableInfo _infoMember = new TableInfo("member", _columnsMember, _foreignKeysMember, _indicesMember);
            final TableInfo _existingMember = TableInfo.read(_db, "member");
            if (! _infoMember.equals(_existingMember)) {
              return new RoomOpenHelper.ValidationResult(false, "member(com.daltavia.core.common.msg.bean.MessageMemberBean).\n"
                      + " Expected:\n" + _infoMember + "\n"
                      + " Found:\n" + _existingMember);
            }
            // LastMsg has no index, so the expected index set is empty and any index on the live
            // table would cause a mismatch.
            final HashMap<String, TableInfo.Column> _columnsLastMsg = new HashMap<String, TableInfo.Column>(2);
            _columnsLastMsg.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsLastMsg.put("lastId", new TableInfo.Column("lastId", "TEXT", false, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysLastMsg = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesLastMsg = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoLastMsg = new TableInfo("LastMsg", _columnsLastMsg, _foreignKeysLastMsg, _indicesLastMsg);
            final TableInfo _existingLastMsg = TableInfo.read(_db, "LastMsg");
            if (! _infoLastMsg.equals(_existingLastMsg)) {
              return new RoomOpenHelper.ValidationResult(false, "LastMsg(cn.com.elradex.msg.common.database.bean.LastMsgIdBean).\n"
                      + " Expected:\n" + _infoLastMsg + "\n"
                      + " Found:\n" + _existingLastMsg);
            }
            // sync_result holds only the text key and a NOT NULL integer named first.
            final HashMap<String, TableInfo.Column> _columnsSyncResult = new HashMap<String, TableInfo.Column>(2);
            _columnsSyncResult.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsSyncResult.put("first", new TableInfo.Column("first", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysSyncResult = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesSyncResult = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoSyncResult = new TableInfo("sync_result", _columnsSyncResult, _foreignKeysSyncResult, _indicesSyncResult);
            final TableInfo _existingSyncResult = TableInfo.read(_db, "sync_result");
            if (! _infoSyncResult.equals(_existingSyncResult)) {
              return new RoomOpenHelper.ValidationResult(false, "sync_result(cn.com.elradex.msg.common.database.bean.SyncResultBean).\n"
                      + " Expected:\n" + _infoSyncResult + "\n"
                      + " Found:\n" + _existingSyncResult);
            }
            // Reached only when all five tables matched.
            return new RoomOpenHelper.ValidationResult(true, null);
          }

          // Left empty, so nothing is recreated after a migration.
          @Override
          public void onPostMigrate(SupportSQLiteDatabase _db) {
          }
        }, "08a413a13fda73bbe0c81ac8d7418586", "6959837e813414d8d7ccce57d55b4000"))
        .build());
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and the tracker watches only
    // the five named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "msg","conversation","member","LastMsg","sync_result");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `msg`");
      _db.execSQL("DELETE FROM `conversation`");
      _db.execSQL("DELETE FROM `member`");
      _db.execSQL("DELETE FROM `LastMsg`");
      _db.execSQL("DELETE FROM `sync_result`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so a failure before setTransactionSuccessful rolls back
      // all deletes.
      super.endTransaction();
      // The FULL checkpoint copies write-ahead log pages back into the main file; VACUUM is then
      // run only when no transaction is open, since SQLite refuses VACUUM inside one, such as when
      // this call is nested in an outer transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing, which
    // Room uses to check that the required converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MsgDao.class, MsgDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MemberDao.class, MemberDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LastMsgDao.class, LastMsgDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ConversationDao.class, ConversationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SyncResultDao.class, SyncResultDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns the shared MsgDao held in msgDao. The first null check avoids locking once the field
   * is set; the second, inside the lock, makes two threads that both saw null build only one
   * MsgDaoImpl.
   */
  @Override
  public MsgDao conversationDao() {
    if (msgDao != null) {
      return msgDao;
    } else {
      synchronized(this) {
        if(msgDao == null) {
          msgDao = new MsgDaoImpl(this);
        }
        return msgDao;
      }
    }
  }

  /**
   * Returns the shared ConversationDao held in conversationDao, using the same double-checked
   * creation as above.
   */
  @Override
  public ConversationDao msgDao() {
    if (conversationDao != null) {
      return conversationDao;
    } else {
      synchronized(this) {
        if(conversationDao == null) {
          conversationDao = new ConversationDaoImpl(this);
        }
        return conversationDao;
      }
    }
  }

  /**
   * Returns the shared MemberDao held in memberDao, creating it at most once.
   */
  @Override
  public MemberDao userDao() {
    if (memberDao != null) {
      return memberDao;
    } else {
      synchronized(this) {
        if(memberDao == null) {
          memberDao = new MemberDaoImpl(this);
        }
        return memberDao;
      }
    }
  }

  /**
   * Returns the shared LastMsgDao held in lastMsgDao, creating it at most once.
   */
  @Override
  public LastMsgDao matchDao() {
    if (lastMsgDao != null) {
      return lastMsgDao;
    } else {
      synchronized(this) {
        if(lastMsgDao == null) {
          lastMsgDao = new LastMsgDaoImpl(this);
        }
        return lastMsgDao;
      }
    }
  }

  /**
   * Returns the shared SyncResultDao held in syncResultDao, creating it at most once under the
   * lock.
   */
  @Override
  public SyncResultDao syncDao() {
    if (syncResultDao != null) {
      return syncResultDao;
    } else {
      synchronized(this) {
        if(syncResultDao == null) {
          syncResultDao = new SyncResultDaoImpl(this);
        }
        return syncResultDao;
      }
    }
  }
}
