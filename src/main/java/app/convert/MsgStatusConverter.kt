/*
 * Room type converter that stores MsgStatus as its toString() text and reads it back by parsing
 * that text as JSON with JsonUtils.
 */
package app.convert

import androidx.room.TypeConverter
import app.util7.JsonUtils
import com.daltavia.core.common.msg.bean.MsgStatus

class MsgStatusConverter {
    @TypeConverter
    fun statusToString(value: MsgStatus?): String? {
        return value?.toString()
    }

    @TypeConverter
    fun stringToStatus(value: String): MsgStatus? {
        return JsonUtils.fromJson(value, MsgStatus::class.java)
    }
}
