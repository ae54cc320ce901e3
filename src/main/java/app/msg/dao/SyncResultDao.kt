/*
 * Room DAO that inserts SyncResultBean records and reads one back through getLatest, which may be
 * null.
 */
package app.msg.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cydanix.msg.msg_common.database.bean.SyncResultBean

@Dao
interface SyncResultDao {

    @Insert
    fun insert(bean: SyncResultBean)

    @Query("")
    fun getLatest(): SyncResultBean?
}
