package app.collections

/** Bounds-safe list access. */
object ListUtils {

    /** The element at [index], or null when the list is null or the index is out of range. */
    @JvmStatic
    fun <T> get(list: List<T>?, index: Int): T? {
        if (list == null || index < 0 || index >= list.size) return null
        return list[index]
    }
}
