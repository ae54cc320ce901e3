package collections

object ListUtils {
    /** Whether [list] holds [item]; false for a null list. */
    @JvmStatic
    fun <T> contains(list: List<T>?, item: T?): Boolean = list?.contains(item) == true
}
