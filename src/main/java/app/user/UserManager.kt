/*
 * The user id is read from AuthSession on every call. Callbacks are kept in a copy-on-write list.
 */
package app.user

import app.session.AuthSession
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 当前登录用户：用户 id 取自登录会话，状态回调在登录后注册、登出时清空。
 */
object UserManager {

    private val callbacks = CopyOnWriteArrayList<() -> Unit>()

    @JvmStatic
    fun getInstance(): UserManager = this

    @JvmStatic
    fun getUserId(): String? = AuthSession.userId

    fun addCallback(callback: () -> Unit) {
        // A lambda instance is stored once, but a new lambda with the same body is a different
        // object and is added again.
        callbacks.addIfAbsent(callback)
    }

    @JvmStatic
    fun clear() {
        callbacks.clear()
    }
}
