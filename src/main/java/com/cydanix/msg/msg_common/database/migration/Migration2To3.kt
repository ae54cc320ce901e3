/*
 * Room migration from schema version 2 to 3 that adds a nullable TEXT content column to the
 * conversation table. A SQLiteException is printed and logged but not rethrown, so the upgrade
 * still reaches version 3.
 */
package com.cydanix.msg.msg_common.database.migration

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.log6.LogFacade
import com.cydanix.msg.msg_common.database.AppDatabase

/**
 * 聊天会话表新增 content 字段
 */
class Migration2To3 : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {

        try {
            database.execSQL("ALTER TABLE conversation ADD COLUMN content TEXT DEFAULT NULL");
            LogFacade.warn(AppDatabase.TAG, "migration1_2 :: success")
        } catch (e: SQLiteException) {
            e.printStackTrace()
            LogFacade.warn(AppDatabase.TAG, "migration1_2 :: exception = ${e.message}")
        }
    }
}
