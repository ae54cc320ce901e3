package base.core.ui.router.promise

/**
 * The result a route consumer hands back before it is known: settled once with [resolve]; a
 * callback given to [then] runs when it settles, at once if it already has.
 */
class Promise<T> {
    private var settled = false
    private var value: T? = null
    private val callbacks = mutableListOf<(T) -> Unit>()

    fun resolve(value: T) {
        if (settled) return
        settled = true
        this.value = value
        val pending = callbacks.toList()
        callbacks.clear()
        pending.forEach { it(value) }
    }

    @Suppress("UNCHECKED_CAST")
    fun then(callback: (T) -> Unit): Promise<T> {
        if (settled) callback(value as T) else callbacks.add(callback)
        return this
    }
}
