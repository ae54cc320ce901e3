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

    /**
     * Removes every row whose id is at most id.
     */
    @Query("DELETE FROM app_log WHERE id <= :id")
    fun deleteOlder(id: Long)

    /**
     * The row with the highest id, or null when the table is empty.
     */
    @Query("SELECT * FROM app_log ORDER BY id DESC LIMIT 1")
    fun getFirst(): LogEntity?
}
