/*
 * Holds one Room database per signed-in user and hands it out through a process-wide cached
 * instance that is built lazily. getDatabase picks the file name from the current user and reuses
 * the cached instance while that name still matches. Otherwise it builds a new one under a lock,
 * recording monitoring events when no user is set or the user has changed. withDatabase runs
 * caller work on the database's own query pool and logs anything thrown, and destroyDatabase
 * closes and forgets the instance so the next call reopens it. Upgrades from schema version 1 run
 * through the four migration classes in order.
 */
package com.cydanix.msg.msg_common.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.apm.ApmSdk
import app.common3.AppGlobals
import app.msg.dao.ConversationDao
import app.msg.dao.LastMsgIdDao
import app.msg.dao.MessageMemberDao
import app.msg.dao.MsgDao
import app.msg.dao.SyncResultDao
import app.msg.client.MsgCommonHolder
import app.session.AuthSession
import app.common.util.isNullish
import com.cydanix.msg.msg_common.database.migration.Migration1To2
import com.cydanix.msg.msg_common.database.migration.Migration2To3
import com.cydanix.msg.msg_common.database.migration.Migration3To4
import com.cydanix.msg.msg_common.database.migration.Migration4To5
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@Database(
    entities = [],
    version = 5
)
@TypeConverters
abstract class AppDatabase : RoomDatabase() {

    companion object {

        /**
         * The migration classes also use this as their log tag.
         */
        val TAG: String = AppDatabase::class.java.simpleName

        /**
         * Volatile so that the lock-free read in getDatabase sees writes made under the lock by
         * other threads.
         */
        @Volatile
        private var instance: AppDatabase? = null

        @Volatile
        private var databaseName: String? = null

        /**
         * Room chains these by their start and end versions, so a version 1 file steps through 2,
         * 3 and 4 to reach 5.
         */
        private val migrations = listOf(
            Migration1To2(),
            Migration2To3(),
            Migration3To4(),
            Migration4To5()
        )

        /**
         * Returns at once; init runs later on a query-pool thread, and its return value is
         * discarded.
         */
        fun withDatabase(init: (AppDatabase) -> Any) {
            val database: AppDatabase = getDatabase(AppGlobals.appContext)
            database.queryExecutor.execute {
                initSafely(init, database)
            }
        }

        private fun initSafely(init: (AppDatabase) -> Any, database: AppDatabase) {
            try {
                init(database)
            } catch (e: Throwable) {
                trackException(e)
            }
        }

        private fun trackDatabaseInfo(dbName: String, curDbName: String?) {
            ApmSdk.storage.track("/core/msg/database") {
                put("db_name", dbName)
                put("cur_db_name", curDbName ?: "")
            }
        }

        /**
         * An Exception is logged as itself with type "exception". Any other Throwable, such as an
         * Error, is logged as a generic RuntimeException with type "error". Nothing is rethrown.
         */
        private fun trackException(e: Throwable) {
            val attributes: MutableMap<String, String> = mutableMapOf()
            val exception = if (e is Exception) {
                attributes["type"] = "exception"
                e
            } else {
                attributes["type"] = "error"
                RuntimeException("AppDatabase execute failed")
            }
            MsgCommonHolder.logger.i(TAG, "execute failed :: ${attributes["type"]} :: $exception")
        }

        /**
         * 释放当前数据库实例
         */
        fun destroyDatabase() {
            MsgCommonHolder.logger.i(TAG, "destroy database")
            // Its idle query threads end, and a task that Room still posts after close still runs.
            instance?.run {
                close()
                (queryExecutor as? ThreadPoolExecutor)?.allowCoreThreadTimeOut(true)
            }
            // Clearing both fields makes the next getDatabase call build a new instance for
            // whoever is signed in at that point.
            instance = null
            databaseName = null
        }

        /**
         * There is one database file per user. User id "42" opens "42.db", and with no user the
         * file is "cydanix_msg.db".
         */
        fun getDatabase(context: Context): AppDatabase {
            val currUserId: String? = AuthSession.userId
            val targetDbName: String? = if (!currUserId.isNullish()) currUserId else "cydanix_msg"
            val currDbName: String? = databaseName
            val currInstance: AppDatabase? = instance
            // 记录创建数据库的埋点，进行监控
            if (currUserId.isNullish() || !databaseName.isNullish() && databaseName != targetDbName) {
                trackDatabaseInfo(targetDbName ?: "", databaseName)
            }
            // This fast path takes no lock. A cached instance is reused only if it was opened for
            // the same name. The name is read before the instance, which is written first, so a
            // name that matches always comes with its own instance.
            return if (currInstance != null && currDbName == targetDbName) currInstance
            else synchronized(this) {
                // Checked again under the lock, since another thread may have built the instance
                // for this name in the meantime.
                val lockedInstance: AppDatabase? = instance
                if (lockedInstance != null && databaseName == targetDbName) lockedInstance
                else {
                    MsgCommonHolder.logger.i(TAG, "create database :: name = $targetDbName.db")
                    // When there is no migration path to version 5, the destructive fallback drops
                    // and recreates the tables instead of failing. Query tasks go to an unbounded
                    // queue, so the pool stays at its four core threads.
                    return@synchronized Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        "$targetDbName.db"
                    )
                        .addMigrations(*migrations.toTypedArray())
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
                        .enableMultiInstanceInvalidation()
                        .setQueryExecutor(
                            ThreadPoolExecutor(
                                4,
                                8,
                                60,
                                TimeUnit.MILLISECONDS,
                                LinkedBlockingQueue()
                            )
                        )
                        .build().also {
                            instance = it
                            databaseName = targetDbName
                        }
                }
            }
        }
    }


    /**
     * Room generates the bodies of these DAO getters.
     */
    abstract fun getMsgDao(): MsgDao

    abstract fun getConversationDao(): ConversationDao

    abstract fun getMemberDao(): MessageMemberDao

    abstract fun getLastMsgIdDao(): LastMsgIdDao

    abstract fun getSyncResultDao(): SyncResultDao
}
