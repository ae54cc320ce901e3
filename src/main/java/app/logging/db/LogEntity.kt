package app.logging.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.util.Date

/**
 * Logs persistence entity.
 */
@Entity
@TypeConverters(DateConverter::class)
data class LogEntity(
    @ColumnInfo
    @PrimaryKey
    var id: Long = 0,

    @ColumnInfo
    var time: Date? = Date(),

    @ColumnInfo
    var level: String? = null,

    @ColumnInfo
    var type: String? = null,

    @ColumnInfo
    var message: String? = null,

    @ColumnInfo
    var process: String? = null,

    @ColumnInfo
    var thread: String? = null
)
