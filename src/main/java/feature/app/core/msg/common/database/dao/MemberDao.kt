package feature.app.core.msg.common.database.dao

import androidx.room.Dao

/** The conversation members table. */
@Dao
interface MemberDao
