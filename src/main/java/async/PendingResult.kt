package async

/**
 * A value that arrives later (for example a route that answers once a request has finished):
 * observers get the value when it is set, or at once if it already is.
 */
class PendingResult<T> {
    private var isSet = false
    private var value: T? = null
    private val observers = mutableListOf<(T?) -> Unit>()

    fun observe(observer: (T?) -> Unit) {
        if (isSet) observer(value) else observers += observer
    }

    fun set(result: T?) {
        value = result
        isSet = true
        val pending = observers.toList()
        observers.clear()
        pending.forEach { it(result) }
    }
}
