package feature.app.core.msg.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.daltavia.core.common.msg.bean.MsgBean
import com.daltavia.core.common.msg.bean.MsgBeanImpl

/** The chat page's messages table. */
@Dao
interface MsgDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMsg(msg: MsgBean)

    /** Stores the message a chat row stands for (a newer copy replaces the older). */
    fun insert(msg: MsgBeanImpl) = insertMsg(msg.data)
}
