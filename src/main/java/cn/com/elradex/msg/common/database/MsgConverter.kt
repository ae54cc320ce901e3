package cn.com.elradex.msg.common.database

import androidx.room.TypeConverter
import java.util.Date

/** Column conversions of the chat database: dates are stored as epoch milliseconds. */
class MsgConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time
}
