package feature.app.core.msg.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.daltavia.core.common.msg.bean.MsgBean
import com.daltavia.core.common.msg.bean.MsgBeanImpl

/** Stores the messages of the open conversation (the chat database's msgDao). */
@Dao
interface ConversationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMsg(msg: MsgBean)

    /** Stores the message a chat row stands for (a newer copy replaces the older). */
    fun insert(msg: MsgBeanImpl) = insertMsg(msg.data)
}
