package com.cydanix.msg.msg_common.database.migration

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.log6.LogFacade
import com.cydanix.msg.msg_common.database.AppDatabase

/**
 * 聊天消息表新增获取积分值，以及积分来源入口字段
 */
class Migration3To4 : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {

        // Each ALTER runs on its own, so a failure of the first does not skip the second. Errors are
        // swallowed and version 4 is still reached.
        try {
            database.execSQL("ALTER TABLE msg ADD COLUMN add_integral TEXT DEFAULT NULL")
        } catch (e: SQLiteException) {
            e.printStackTrace()
            LogFacade.warn(AppDatabase.TAG, "migration3_4 :: exception = ${e.message}")
        }
        try {
            database.execSQL("ALTER TABLE msg ADD COLUMN msg_source INT DEFAULT NULL")
            LogFacade.warn(AppDatabase.TAG, "migration3_4 :: success")
        } catch (e: SQLiteException) {
            e.printStackTrace()
            LogFacade.warn(AppDatabase.TAG, "migration3_4 :: exception = ${e.message}")
        }
    }
}
