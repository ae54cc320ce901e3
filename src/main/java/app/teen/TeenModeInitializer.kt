/*
 * init runs its body once, and the volatile flag makes later calls return early.
 */
package app.teen

import android.content.Context
import app.log6.LogFacade

/**
 * 青少年模式：登录后在主进程初始化一次。
 */
object TeenModeInitializer {

    private val TAG = TeenModeInitializer::class.java.simpleName

    @Volatile
    private var initialized = false

    @JvmStatic
    fun init(context: Context) {
        if (initialized) return
        initialized = true
        LogFacade.info(TAG, "init ::")
    }
}
