/*
 * Room type converters that map Date to and from epoch milliseconds, so Date fields are stored as
 * Long columns.
 */
package app.logging.db

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
    @TypeConverter
    fun toDate(timestamp: Long): Date {
        return Date(timestamp)
    }

    @TypeConverter
    fun toMillis(date: Date): Long {
        return date.time
    }
}
