package feature.app.core.msg.common.database.dao

import androidx.room.Dao

/** The chat database's conversations table (its conversationDao). */
@Dao
interface MsgDao
