package result

import android.os.Handler
import android.os.Looper

/**
 * A result that arrives later: a route handler returns it at once and sets it when its request
 * finishes. Each observer is called once, with the first value set after it registered, or at
 * once with the value already set. Observers run on the main thread.
 */
class LiveResult<T> : dialog.ResultCallbackHost, playmate.ApiCall {

    private val lock = Any()
    private var hasValue = false
    private var current: T? = null
    private val observers = mutableListOf<(T?) -> Unit>()

    var value: T?
        get() = synchronized(lock) { current }
        @JvmName("assignValue") set(newValue) {
            setValue(newValue)
        }

    fun setValue(newValue: T?) {
        val pending: List<(T?) -> Unit>
        synchronized(lock) {
            current = newValue
            hasValue = true
            pending = observers.toList()
            observers.clear()
        }
        deliver(pending, newValue)
    }

    fun setResult(newValue: T?) = setValue(newValue)

    fun postValue(newValue: T?) = setValue(newValue)

    fun post(newValue: T?) = setValue(newValue)

    fun complete(newValue: T?) = setValue(newValue)

    fun setCallback(observer: (T?) -> Unit) = observe(observer)

    /** As [observe], for a Boolean result (a dialog's yes or no); any other value reaches no callback. */
    override fun addCallback(callback: (Boolean) -> Unit) = observe { value -> if (value is Boolean) callback(value) }

    /** As [addCallback]: a playmate route's caller hears whether the request went through. */
    override fun setResultCallback(callback: (Boolean) -> Unit) = addCallback(callback)

    fun enqueue(observer: (T?) -> Unit) = observe(observer)

    /** As [observe], for a value that is set: a null result reaches no subscriber. */
    fun subscribe(observer: (T) -> Unit) = observe { it?.let(observer) }

    /** Calls the observer once: now if a value is set, else with the next value set. */
    fun observe(observer: (T?) -> Unit) {
        val ready: T?
        synchronized(lock) {
            if (!hasValue) {
                observers.add(observer)
                return
            }
            ready = current
        }
        deliver(listOf(observer), ready)
    }

    private fun deliver(targets: List<(T?) -> Unit>, newValue: T?) {
        if (targets.isEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            targets.forEach { it(newValue) }
        } else {
            Handler(Looper.getMainLooper()).post { targets.forEach { it(newValue) } }
        }
    }
}
