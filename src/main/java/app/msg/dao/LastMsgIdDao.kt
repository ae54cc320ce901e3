/*
 * Room DAO that inserts LastMsgIdBean rows and fetches one by chat id, which may be null.
 */
package app.msg.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cydanix.msg.msg_common.database.bean.LastMsgIdBean

@Dao
interface LastMsgIdDao {

    @Insert
    fun insert(bean: LastMsgIdBean)

    @Query("")
    fun getByChatId(chatId: String): LastMsgIdBean?
}
