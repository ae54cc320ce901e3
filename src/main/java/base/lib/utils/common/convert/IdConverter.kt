package base.lib.utils.common.convert

/**
 * Turns the string ids the server hands out (member ids, room ids) into the int uids the RTC
 * channel uses. The numeric part of the id is the uid; an id without digits gives 0.
 */
object IdConverter {

    enum class IdType { MEMBER, ROOM }

    @JvmStatic
    fun toIntId(id: String?, type: IdType): Int {
        val digits = id?.filter { it.isDigit() } ?: return 0
        return digits.toLongOrNull()?.toInt() ?: 0
    }

    @JvmStatic
    fun toUid(id: String?, type: IdType): Int = toIntId(id, type)
}
