package feature.app.core.msg.common.database.dao

import androidx.room.Dao
import androidx.room.Query

/** Updates to messages already stored. */
@Dao
interface LastMsgDao {
    @Query("UPDATE msg SET content = :content WHERE msg_id = :msgId")
    fun updateMsgContent(msgId: String?, content: String?)
}
