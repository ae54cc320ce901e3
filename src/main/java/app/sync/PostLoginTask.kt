/*
 * Each call to start logs the call and then hands off to ConfigManager.logLogin.
 */
package app.sync

import app.config6.ConfigManager
import app.log6.LogFacade

/**
 * 登录后的同步任务：登录时拉取一次完整配置记录。
 */
object PostLoginTask {

    private val TAG = PostLoginTask::class.java.simpleName

    @JvmStatic
    fun start() {
        LogFacade.info(TAG, "start ::")
        ConfigManager.logLogin()
    }
}
