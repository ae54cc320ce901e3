/*
 * Defines the Room message database and hands out one shared instance. getDatabase builds it
 * lazily under the companion's lock, naming the file from AppSession and upgrading old files
 * through five ALTER TABLE migrations. destroy closes the instance and clears the cached reference
 * under the same lock. executeTransaction and execute both fetch the database through getDatabase
 * and run the caller's lambda later on one of Room's executors.
 */
package cn.com.elradex.msg.common.database

import android.content.Context
import android.database.sqlite.SQLiteException
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.session.AuthSession as AppSession
import feature.app.core.msg.common.database.dao.ConversationDao
import feature.app.core.msg.common.database.dao.LastMsgDao
import feature.app.core.msg.common.database.dao.MemberDao
import feature.app.core.msg.common.database.dao.MsgDao
import feature.app.core.msg.common.database.dao.SyncResultDao
import feature.app.core.msg.common.log.MsgDbLog
import app.util.StringUtils
import app.util.MainHandler
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 消息DB
 */

@Database(
    entities = [MsgEntity::class, MemberEntity::class, ConversationEntity::class, MsgDismissEntity::class, SyncResultEntity::class],
    version = 6,
    exportSchema = false
)
/**
 * Version 6 is the end of the migration chain from 1 to 2 through 5 to 6; an upgrade with no
 * matching Migration falls to the destructive fallback set in getDatabase, which recreates the
 * tables without their rows.
 */
@TypeConverters(value = [MsgConverter::class])
abstract class AppDatabase : RoomDatabase() {
    abstract fun conversationDao(): MsgDao
    abstract fun msgDao(): ConversationDao
    abstract fun userDao(): MemberDao
    abstract fun matchDao(): LastMsgDao
    abstract fun syncDao(): SyncResultDao

    companion object {

        private val TAG = AppDatabase::class.java.simpleName

        /**
         * Volatile, so the unlocked first read in getDatabase sees a fully built instance
         * published by another thread, and also sees the null that destroy writes.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * the migration object
         */

        private val migration1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // An SQLiteException here, for example from a column that already exists, is only
                // printed, so Room still counts the step as done; Room's schema check after
                // migrating then decides whether the file opens.
                try {
                    database.execSQL("ALTER TABLE conversation ADD COLUMN people_count INTEGER NOT NULL DEFAULT 0")
                } catch (e: SQLiteException) {
                    e.printStackTrace()
                }
            }
        }

        private val migration2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // Both ALTER statements share one try, so if this one throws, the msg_user_id
                    // statement is skipped.
                    database.execSQL("ALTER TABLE conversation ADD COLUMN end_timestamp TEXT DEFAULT 0")
                    database.execSQL("ALTER TABLE conversation ADD COLUMN msg_user_id TEXT DEFAULT NULL")
                    MsgDbLog.getInstance().i(TAG, "migration2_3 :: add end_timestamp success!")
                } catch (e: SQLiteException) {
                    e.printStackTrace()
                    MsgDbLog.getInstance().i(TAG, "migration2_3 :: error = ${e.message}")
                }
            }
        }

        private val migration3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // A NOT NULL column added by ALTER needs the DEFAULT 0 so that existing
                    // conversation rows get a value.
                    database.execSQL("ALTER TABLE conversation ADD COLUMN dismatch INTEGER NOT NULL DEFAULT 0")
                    MsgDbLog.getInstance().i(TAG, "migration3_4 :: add dismatch success!")
                } catch (e: SQLiteException) {
                    e.printStackTrace()
                    MsgDbLog.getInstance().i(TAG, "migration3_4 :: error = ${e.message}")
                }
            }

        }

        private val migration4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // This step alters the msg table, not conversation; existing rows get NULL in
                    // msg_source.
                    database.execSQL("ALTER TABLE msg ADD COLUMN msg_source TEXT DEFAULT NULL")
                    MsgDbLog.getInstance().i(TAG, "migration4_5 :: add msg_source to msg table success!!")
                } catch (e: SQLiteException) {
                    e.printStackTrace()
                    MsgDbLog.getInstance().i(TAG, "migration4_5 :: error = ${e.message}")
                }
            }
        }

        private val migration5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("ALTER TABLE conversation ADD COLUMN status TEXT DEFAULT NULL")
                    MsgDbLog.getInstance().i(TAG, "migration5_6 :: add dismatch success!")
                } catch (e: SQLiteException) {
                    e.printStackTrace()
                    MsgDbLog.getInstance().i(TAG, "migration5_6 :: error = ${e.message}")
                }
            }
        }

        /**
         * destroy database
         */
        fun destroy() {
            // This closes the cached instance and lets its idle query threads end (a task that Room
            // still posts after close still runs), then drops the reference. The next getDatabase()
            // builds a new instance under the session's current database name.
            MsgDbLog.getInstance().i(TAG, "destroy database")
            // Uses the same companion lock as the build branch of getDatabase, so a close and a
            // new build never run at the same time.
            synchronized(this) {
                instance?.let { db ->
                    db.close()
                    (db.queryExecutor as? ThreadPoolExecutor)?.allowCoreThreadTimeOut(true)
                }
                instance = null
            }
        }

        /**
         * create database or get instance
         */
        fun getDatabase(context: Context): AppDatabase {
            // Double-checked locking: the fast path reads instance without locking, and the second
            // check inside synchronized stops two threads that both saw null from building two
            // databases.
            return instance ?: synchronized(this) {
                instance ?: run {
                    // The name is read once, at build time; a cached instance keeps its file until
                    // destroy clears it.
                    var dbName = AppSession.getDatabaseName()
                    // When the session gives no name, the file is "daltavia_msg.db".
                    dbName = if (StringUtils.isEmpty(dbName)) {
                        "daltavia_msg"
                    } else {
                        dbName
                    }
                    MsgDbLog.getInstance().i(TAG, "create database :: name = $dbName.db")
                    // allowMainThreadQueries lets DAO calls run on the main thread, and AUTOMATIC
                    // journal mode lets Room choose WAL where the device supports it.
                    // Multi-instance invalidation passes table-change notices to other instances
                    // open on the same file. The query pool has 4 core threads, and with an
                    // unbounded queue, extra tasks wait in the queue rather than starting threads
                    // up to the maximum of 8.
                    Room
                            .databaseBuilder(
                                    context.applicationContext,
                                    AppDatabase::class.java,
                                    "$dbName.db"
                            )
                            .addMigrations(migration1_2, migration2_3, migration3_4, migration4_5, migration5_6)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
                            .enableMultiInstanceInvalidation()
                            .setQueryExecutor(
                                    ThreadPoolExecutor(4, 8, 60, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                            )
                            .build()
                            .also {
                                // Assigned inside the lock before it is returned, so later callers
                                // take the unlocked fast path.
                                instance = it
                            }
                }
            }
        }

        /**
         * init runs later on Room's transaction executor, which runs its tasks one after another.
         * This method returns at once and drops the result, and it opens no database transaction,
         * so init must begin one itself if it needs atomic writes.
         */
        fun executeTransaction(init: (AppDatabase) -> Any?) {
            getDatabase(MainHandler.getContext()).apply {
                transactionExecutor.execute { init(this) }
            }
        }

        /** Runs init on the database's query executor; its result is discarded. */
        fun execute(init: (AppDatabase) -> Any?) {
            // Returns before init runs, and tasks on the query pool may run in parallel with one
            // another, unlike tasks sent through executeTransaction.
            getDatabase(MainHandler.getContext()).apply {
                queryExecutor.execute { init(this) }
            }
        }
    }
}
