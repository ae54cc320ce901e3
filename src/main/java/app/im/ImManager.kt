package app.im

import app.log6.LogFacade

/**
 * 即时消息入口：隐私同意后在主进程初始化一次。
 */
object ImManager {

    private val TAG = ImManager::class.java.simpleName

    @Volatile
    var initialized = false
        private set

    @JvmStatic
    fun init() {
        if (initialized) return
        initialized = true
        LogFacade.info(TAG, "init ::")
    }
}
