/*
 * Builds and opens the message SQLite database through Room. createOpenHelper supplies the schema,
 * drop and lifecycle hooks that RoomOpenHelper calls when a file is created, migrated or opened,
 * and hands that callback to the configured open-helper factory. createInvalidationTracker watches
 * the same five tables so observers hear of changes. clearAllTables empties them in one
 * transaction and then compacts the file. The DAO getters share one double-checked locking pattern
 * on this instance.
 */
package com.cydanix.msg.msg_common.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import app.msg.dao.ConversationDao;
import app.msg.dao.ConversationDaoImpl;
import app.msg.dao.LastMsgIdDao;
import app.msg.dao.LastMsgIdDaoImpl;
import app.msg.dao.MessageMemberDao;
import app.msg.dao.MessageMemberDaoImpl;
import app.msg.dao.MsgDao;
import app.msg.dao.MsgDaoImpl;
import app.msg.dao.SyncResultDao;
import app.msg.dao.SyncResultDaoImpl;

/**
 * The Room implementation of AppDatabase (version 5) that Room.databaseBuilder looks up by name:
 * the five tables its DAOs read and write (msg, conversation, member, LastMsg, sync_result), with
 * the columns their statements name. Each DAO is built once, on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written into room_master_table when the tables are created and passed to RoomOpenHelper as
     * both the identity and legacy hash. On open, RoomOpenHelper compares the stored value with
     * these and rejects a file whose hash matches neither.
     */
    private static final String IDENTITY_HASH = "c5d1f0b7a3e24e0f9a7d2b6c8e4f1a35";

    /**
     * volatile lets the unlocked first check in each getter see a fully built DAO published by
     * another thread; the other four DAO fields rely on the same rule.
     */
    private volatile MsgDao _msgDao;

    private volatile ConversationDao _conversationDao;

    private volatile MessageMemberDao _messageMemberDao;

    private volatile LastMsgIdDao _lastMsgIdDao;

    private volatile SyncResultDao _syncResultDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 5. A file at a lower version goes through the configuration's migrations,
        // or through dropAllTables then createAllTables when destructive migration is allowed.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // seq_id and encryption_type must be present on every insert. msg_lock becomes 0
                // when an insert omits it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `msg` (`id` TEXT NOT NULL, `seq_id` TEXT NOT NULL, `conversation_id` TEXT, `member_id` TEXT, `created_at` TEXT, `meta_type` TEXT, `content` TEXT, `msg_status` TEXT, `encryption_type` TEXT NOT NULL, `msg_lock` INTEGER DEFAULT 0, `add_integral` TEXT, `msg_source` INTEGER, PRIMARY KEY(`id`))");
                // rank, unreadCount, valid_rounds, people_count and dismatch are non-null
                // integers, while the timestamps are stored as text, with end_timestamp required.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `rank` INTEGER NOT NULL, `first_level` INTEGER, `conversation_type` TEXT, `target_read_at` TEXT, `member_read_at` TEXT, `create_timestamp` TEXT, `last_msg_time` TEXT, `msg_preview` TEXT, `unreadCount` INTEGER NOT NULL, `valid_rounds` INTEGER NOT NULL, `encryption_type` TEXT NOT NULL, `chat_source` TEXT, `people_count` INTEGER NOT NULL, `end_timestamp` TEXT NOT NULL, `msg_user_id` TEXT, `dismatch` INTEGER NOT NULL, `status` TEXT, `hide_flag` INTEGER, `no_disturb` INTEGER, `content` TEXT, PRIMARY KEY(`id`))");
                // The text id is the key and member_id is a separate non-null integer column;
                // online defaults to 0.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `member` (`id` TEXT NOT NULL, `member_id` INTEGER NOT NULL, `nick_name` TEXT, `sex` INTEGER NOT NULL, `age` INTEGER NOT NULL, `avatar_url` TEXT, `icon_status` TEXT, `avatar_open` INTEGER, `online` INTEGER NOT NULL DEFAULT 0, `hall_type` INTEGER, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LastMsg` (`id` TEXT NOT NULL, `lastId` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sync_result` (`id` TEXT NOT NULL, `first` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed row 42 keeps exactly one identity row, even if
                // this runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `msg`");
                _db.execSQL("DROP TABLE IF EXISTS `conversation`");
                _db.execSQL("DROP TABLE IF EXISTS `member`");
                _db.execSQL("DROP TABLE IF EXISTS `LastMsg`");
                _db.execSQL("DROP TABLE IF EXISTS `sync_result`");
                // Callbacks hear of the destructive migration only after all five tables are gone.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // RoomOpenHelper calls this after createAllTables, so callbacks see the finished
                // schema.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker is prepared and callbacks run, so both can
                // use this connection.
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
                // Drops any FTS content-sync triggers before migrations run; none of the five
                // tables here is an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            /**
             * The tables are not compared column by column: a file the migrations brought up to
             * version 5 is taken as it is.
             */
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The name comes from the configuration; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables or views. The names listed must equal the table names created above,
        // because observers register by table name.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "msg", "conversation", "member", "LastMsg", "sync_result");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes commit together. If one throws, endTransaction in the finally block
            // rolls them all back, since setTransactionSuccessful was never reached.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `msg`");
            _db.execSQL("DELETE FROM `conversation`");
            _db.execSQL("DELETE FROM `member`");
            _db.execSQL("DELETE FROM `LastMsg`");
            _db.execSQL("DELETE FROM `sync_result`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, moving write-ahead log pages into the main file
            // before VACUUM rebuilds it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public MsgDao getMsgDao() {
        if (_msgDao != null) {
            return _msgDao;
        }
        // For example, two threads both see null above. The first to take the lock builds
        // MsgDaoImpl, and the second then sees the field set and returns the same instance. The
        // other getters follow this pattern.
        synchronized (this) {
            if (_msgDao == null) {
                _msgDao = new MsgDaoImpl(this);
            }
            return _msgDao;
        }
    }

    @Override
    public ConversationDao getConversationDao() {
        if (_conversationDao != null) {
            return _conversationDao;
        }
        synchronized (this) {
            if (_conversationDao == null) {
                _conversationDao = new ConversationDaoImpl(this);
            }
            return _conversationDao;
        }
    }

    @Override
    public MessageMemberDao getMemberDao() {
        if (_messageMemberDao != null) {
            return _messageMemberDao;
        }
        synchronized (this) {
            if (_messageMemberDao == null) {
                _messageMemberDao = new MessageMemberDaoImpl(this);
            }
            return _messageMemberDao;
        }
    }

    @Override
    public LastMsgIdDao getLastMsgIdDao() {
        if (_lastMsgIdDao != null) {
            return _lastMsgIdDao;
        }
        synchronized (this) {
            if (_lastMsgIdDao == null) {
                _lastMsgIdDao = new LastMsgIdDaoImpl(this);
            }
            return _lastMsgIdDao;
        }
    }

    @Override
    public SyncResultDao getSyncResultDao() {
        if (_syncResultDao != null) {
            return _syncResultDao;
        }
        synchronized (this) {
            if (_syncResultDao == null) {
                _syncResultDao = new SyncResultDaoImpl(this);
            }
            return _syncResultDao;
        }
    }
}
