/*
 * Room type converter that stores IconStatus as its toString() text and reads it back by parsing
 * that text as JSON with JsonUtils.
 */
package app.convert

import androidx.room.TypeConverter
import app.util7.JsonUtils
import com.daltavia.core.common.msg.bean.IconStatus

class IconStatusConverter {

    @TypeConverter
    fun iconStatusToString(value: IconStatus?): String? {
        return value?.toString()
    }

    @TypeConverter
    fun stringToIconStatus(value: String): IconStatus? {
        return JsonUtils.fromJson(value, IconStatus::class.java)
    }
}
