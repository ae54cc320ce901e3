/*
 * Room migration from schema version 1 to 2 that adds an integer msg_lock column, defaulting to 0,
 * to the msg table. A SQLiteException is printed and logged but not rethrown, so the version still
 * advances.
 */
package com.cydanix.msg.msg_common.database.migration

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.log6.LogFacade
import com.cydanix.msg.msg_common.database.AppDatabase

/**
 * msg表新增 msg_lock 字段
 */
class Migration1To2 : Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {

        try {
            database.execSQL("ALTER TABLE msg ADD COLUMN msg_lock INTEGER DEFAULT 0");
            LogFacade.warn(AppDatabase.TAG, "migration1_2 :: success")
        } catch (e: SQLiteException) {
            e.printStackTrace()
            LogFacade.warn(AppDatabase.TAG, "migration1_2 :: exception = ${e.message}")
        }
    }
}
