package collections

/** Array and list helpers of the popup queue. */
object CollectionUtils {
    @JvmStatic
    fun <T> asList(array: Array<T>): List<T> = array.toList()
}
