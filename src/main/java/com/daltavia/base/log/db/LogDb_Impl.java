/*
 * Implements the Room database that holds a single app_log table of log rows. Room builds the
 * SQLite helper through createOpenHelper. Its inner delegate creates the table and its seven
 * indexes on a new file, checks the live schema against the expected one, and passes lifecycle
 * events to the registered callbacks. onOpen stores the opened handle and starts the invalidation
 * tracker, which watches only app_log. logDao hands out one lazily built DAO per database
 * instance, and clearAllTables deletes every log row and then compacts the file.
 */
package com.daltavia.base.log.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.log.db.LogDao;
import app.log.db.LogDao_Impl;
import com.daltavia.base.log.db.LogDb;

public final class LogDb_Impl extends LogDb {
    /**
     * Written once, under the lock in logDao; volatile so that threads which skip the lock see the
     * fully built object.
     */
    private volatile LogDao _logDao;

    // Creates, drops and validates the app_log schema
    private class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        /**
         * The int is the schema version handed to Room; createOpenHelper passes 1.
         */
        public OpenHelperDelegate(int i) {
            super(i);
        }

        /**
         * Runs only on a new database file. The identity hash stored in room_master_table must
         * equal the first hash given to RoomOpenHelper in createOpenHelper, or Room rejects the
         * file on later opens.
         */
        @Override
        public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `app_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER, `level` TEXT, `type` TEXT, `message` TEXT, `process` TEXT, `thread` TEXT)");
            supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_app_log_id` ON `app_log` (`id`)");
            supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_app_log_time` ON `app_log` (`time`)");
            supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_app_log_level` ON `app_log` (`level`)");
            supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_app_log_type` ON `app_log` (`type`)");
            supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_app_log_message` ON `app_log` (`message`)");
            supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_app_log_process` ON `app_log` (`process`)");
            supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_app_log_thread` ON `app_log` (`thread`)");
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e8356cc40c119ed1cb8ad98656706ec9')");
        }

        /**
         * Used when Room rebuilds the database destructively: the table is dropped first, then
         * each callback gets onDestructiveMigration with the same handle.
         */
        @Override
        public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `app_log`");
            // mCallbacks may be null, hence the guard; onCreate and onOpen use the same guard.
            if (LogDb_Impl.this.mCallbacks != null) {
                int size = LogDb_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    LogDb_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                }
            }
        }

        /**
         * Room calls this after createAllTables on a new file, so callbacks already see the
         * tables.
         */
        @Override
        public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
            if (LogDb_Impl.this.mCallbacks != null) {
                int size = LogDb_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    LogDb_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                }
            }
        }

        /**
         * The handle and the invalidation tracker are set up before the user callbacks run, so a
         * callback that queries through this database finds it ready.
         */
        @Override
        public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
            LogDb_Impl.this.mDatabase = supportSQLiteDatabase;
            LogDb_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
            if (LogDb_Impl.this.mCallbacks != null) {
                int size = LogDb_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    LogDb_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                }
            }
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        }

        /**
         * Runs before migrations are applied; onPostMigrate does nothing afterwards.
         */
        @Override
        public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
        }

        /**
         * Builds the expected description of app_log and compares it with the one read from the
         * live file; a false result carries both descriptions for the error Room raises.
         */
        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
            HashMap hashMap = new HashMap(7);
            // Column arguments are name, type, not-null flag, primary key position, default and
            // origin: only id is NOT NULL and is the sole key column at position 1, while the rest
            // are nullable with position 0.
            hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            hashMap.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
            hashMap.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, 1));
            hashMap.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
            hashMap.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
            hashMap.put("process", new TableInfo.Column("process", "TEXT", false, 0, null, 1));
            hashMap.put("thread", new TableInfo.Column("thread", "TEXT", false, 0, null, 1));
            // No foreign keys are expected.
            HashSet hashSet = new HashSet(0);
            // Seven single-column ascending indexes that match those made in createAllTables; only
            // index_app_log_id is unique.
            HashSet hashSet2 = new HashSet(7);
            hashSet2.add(new TableInfo.Index("index_app_log_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
            hashSet2.add(new TableInfo.Index("index_app_log_time", false, Arrays.asList("time"), Arrays.asList("ASC")));
            hashSet2.add(new TableInfo.Index("index_app_log_level", false, Arrays.asList("level"), Arrays.asList("ASC")));
            hashSet2.add(new TableInfo.Index("index_app_log_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
            hashSet2.add(new TableInfo.Index("index_app_log_message", false, Arrays.asList("message"), Arrays.asList("ASC")));
            hashSet2.add(new TableInfo.Index("index_app_log_process", false, Arrays.asList("process"), Arrays.asList("ASC")));
            hashSet2.add(new TableInfo.Index("index_app_log_thread", false, Arrays.asList("thread"), Arrays.asList("ASC")));
            TableInfo tableInfo = new TableInfo("app_log", hashMap, hashSet, hashSet2);
            TableInfo existingInfo = TableInfo.read(supportSQLiteDatabase, "app_log");
            // Any difference in columns, foreign keys or indexes between the expected and the
            // found description fails validation.
            if (tableInfo.equals(existingInfo)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, "app_log(app.logging.db.LogEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + existingInfo);
        }
    }

    @Override
    public void clearAllTables() {
        // Empties app_log in one transaction, then checkpoints the WAL and vacuums outside it.
        super.assertNotMainThread();
        // The handle is taken before the transaction so that the cleanup in finally can use it.
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `app_log`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs the checkpoint and VACUUM even when the DELETE throws.
            super.endTransaction();
            // The cursor is closed at once; only the side effect of copying the write-ahead log
            // into the main file is needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while the caller still
            // holds an outer one.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Tracks changes to app_log only; the two empty maps mean there are no shadow tables and no
     * views.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "app_log");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Version 1 and the first hash must agree with what createAllTables records, because Room
        // checks them against room_master_table when it opens the file.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new OpenHelperDelegate(1), "e8356cc40c119ed1cb8ad98656706ec9", "e807ab8546f2b419eecb530e4adb466e");
        // The platform helper comes from the factory in the configuration, with RoomOpenHelper as
        // its callback, so the delegate above receives the create, migrate and open events.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    /**
     * No auto-migrations are declared, so the list is empty and the spec map is never read.
     */
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Maps LogDao to the converter classes that LogDao_Impl reports needing, which Room checks
     * against those supplied when the database is built.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(LogDao.class, LogDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public LogDao logDao() {
        // Double-checked locking: the unlocked read serves the common case, and the second check
        // inside synchronized stops two threads from each creating a LogDao_Impl.
        if (_logDao != null) {
            return _logDao;
        }
        synchronized (this) {
            if (_logDao == null) {
                _logDao = new LogDao_Impl(this);
            }
            return _logDao;
        }
    }
}
