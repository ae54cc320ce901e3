package app.log.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.logging.db.LogEntity

@Dao
interface LogDao {
    /**
     * Returns the row id of the inserted entry.
     */
    @Insert
    fun insert(log: LogEntity): Long

    @Query("")
    fun deleteById(id: Long)

    @Query("")
    fun getFirst(): LogEntity
}
