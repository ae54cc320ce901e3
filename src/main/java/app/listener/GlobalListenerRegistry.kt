/*
 * Holds each listener at most once, compared by equals; registering it again or unregistering an
 * absent one changes nothing.
 */
package app.listener

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 全局监听注册表：登录后注册的监听，登出时由注册方移除。
 */
object GlobalListenerRegistry {

    private val listeners = CopyOnWriteArrayList<Any>()

    @JvmStatic
    fun register(listener: Any) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun unregister(listener: Any) {
        listeners.remove(listener)
    }
}
