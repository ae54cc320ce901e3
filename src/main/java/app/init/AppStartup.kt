/*
 * Sets up crash management at app start with a code tag and the current user ID.
 */
package app.init

import android.content.Context
import app.crash2.CrashConfig
import app.crash2.CrashManager
import app.session.AuthSession

/**
 * 应用启动配置 - 崩溃管理与应用配置初始化
 */
object AppStartup {

    private val TAG = AppStartup::class.java.simpleName

    /**
     * 初始化应用启动配置
     */
    @JvmStatic
    fun init(context: Context) {
        applyConfig(context)
    }

    // 初始化崩溃管理配置
    private fun applyConfig(context: Context) {
        CrashManager.init(context, CrashConfig().apply {
            codeTag = "foru-3.2.300"
            // Read once when init runs, and not updated afterwards by this code.
            userId = AuthSession.userId
        })
    }
}
