/*
 * Room database of LogEntity rows, reached through LogDao and built lazily as one instance per
 * process. getInstance returns null unless isDatabaseReady passes. That needs DatabaseStripper
 * initialized, writeToDb enabled, and either the main process or enableDbForMultiProcess.
 * runInTransaction fetches that instance and runs a caller's block inside a Room transaction, or
 * only logs when there is none.
 */
package com.daltavia.base.log.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.log6.AppLog2
import app.log6.DatabaseStripper
import app.log.db.LogDao
import app.log.queue.ProcessInfo
import app.logging.db.LogEntity

@Database(entities = [LogEntity::class], version = 1)
abstract class LogDb : RoomDatabase() {
    abstract fun logDao(): LogDao

    companion object {
        private val TAG = "LogDb"
        /**
         * Set when the build throws. From then on, isDatabaseReady is false, so getInstance
         * returns null for the rest of the process, since the only reset sits on the build path
         * that is no longer reached.
         */
        private var creationFailed = false

        @Volatile
        private var instance: LogDb? = null

        val DB_NAME = "app_log"

        fun getInstance(): LogDb? {
            if (!isDatabaseReady()) return null
            var _instance = instance
            if (_instance == null) {
                // Double-checked locking: readiness and the instance are read again under the
                // lock, so concurrent first callers build at most one database.
                synchronized(this) {
                    if (!isDatabaseReady()) {
                        return null
                    }
                    _instance = instance
                    if (_instance == null) {
                        // With no context nothing is built and null is returned, but
                        // creationFailed stays false, so a later call tries again.
                        val c = DatabaseStripper.context
                        if (c != null) {
                            AppLog2.logger.i(TAG, "getInstance :: creating $DB_NAME")
                            _instance = try {
                                // Version mismatches drop and recreate the tables instead of
                                // migrating. Multi-instance invalidation tells Room instances in
                                // other processes about table changes.
                                val db = Room.databaseBuilder(c, LogDb::class.java, DB_NAME)
                                    .fallbackToDestructiveMigration()
                                    .enableMultiInstanceInvalidation()
                                    .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
                                    .build()
                                instance = db
                                AppLog2.logger.i(TAG, "getInstance :: created database")
                                creationFailed = false
                                db
                            } catch (ex: Exception) {
                                AppLog2.logger.e(TAG, "getInstance :: create failed with exception")
                                ex.printStackTrace()
                                creationFailed = true
                                null
                            }
                        } else {
                            AppLog2.logger.wtf(TAG, "getInstance :: context is null")
                        }
                    }
                }
            }
            return _instance
        }

        fun isDatabaseReady(): Boolean {
            if (!DatabaseStripper.isInitialized) return false
            val config = DatabaseStripper.config
            return config.writeToDb
                    && (ProcessInfo.isMainProcess() || config.enableDbForMultiProcess)
                    && !creationFailed
        }

        fun runInTransaction(block: ((db: LogDb) -> Unit)?) {
            val _instance = Companion.getInstance()
            if (_instance != null) {
                _instance.runInTransaction(Runnable {
                    if (DatabaseStripper.config.debug) {
                        AppLog2.logger.v(TAG, "inTransaction :: running in transaction")
                    }
                    if (block != null) {
                        block(_instance)
                    }
                })
            } else {
                AppLog2.logger.wtf(TAG, "inTransaction :: _instance is null")
            }
        }
    }
}
