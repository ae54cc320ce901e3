package feature.app.core.msg.common.database.dao

import androidx.room.Dao

/** The message sync results table. */
@Dao
interface SyncResultDao
