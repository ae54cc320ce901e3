/*
 * Room migration from schema version 4 to 5 that adds a nullable hall_type column to the member
 * table. Its declared type "Int" contains "INT", which gives it SQLite integer affinity. Failures
 * are logged and swallowed.
 */
package com.cydanix.msg.msg_common.database.migration

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.log6.LogFacade
import com.cydanix.msg.msg_common.database.AppDatabase

/**
 * member表新增hall_type字段
 */
class Migration4To5 : Migration(4, 5) {

    override fun migrate(database: SupportSQLiteDatabase) {

        try {
            database.execSQL("ALTER TABLE member ADD COLUMN hall_type Int DEFAULT NULL")
            LogFacade.warn(AppDatabase.TAG, "migration4_5 :: success")
        } catch (e: SQLiteException) {
            e.printStackTrace()
            LogFacade.warn(AppDatabase.TAG, "migration4_5 :: exception = ${e.message}")
        }
    }
}
