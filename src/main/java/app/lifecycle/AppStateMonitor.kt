/*
 * The process lifecycle observer is added on the first addListener, so isForeground stays false
 * until then. After that, each process onStart and onStop updates isForeground and then calls
 * every listener in the order they were added.
 */
package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 应用前后台状态监听：跟随进程生命周期，把前后台切换分发给监听者。
 */
object AppStateMonitor {

    interface Listener {
        fun onForeground() {}
        fun onBackground() {}
    }

    /**
     * Copy-on-write lets a listener remove itself during a dispatch, and addIfAbsent keeps the
     * same listener from being called twice.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()

    @Volatile
    private var registered = false

    var isForeground: Boolean = false
        private set

    private val observer = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            isForeground = true
            listeners.forEach { it.onForeground() }
        }

        override fun onStop(owner: LifecycleOwner) {
            isForeground = false
            listeners.forEach { it.onBackground() }
        }
    }

    @JvmStatic
    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
        // Only the first call adds the observer; removing every listener leaves it registered.
        if (!registered) {
            registered = true
            ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        }
    }

    @JvmStatic
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }
}
