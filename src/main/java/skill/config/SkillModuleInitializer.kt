/*
 * Reads two skill logging switches from the app config and stores them on SkillResourceCache for
 * the logging helpers, then starts TimeoutScheduler.
 */
package skill.config

import android.util.Log
import app.rx.TimeoutScheduler
import app.skill.cache.SkillResourceCache
import app.config6.ConfigManager
import com.cydanix.feature.config.bean.AppConfiguration

/**
 * 技能模块初始化
 */
object SkillModuleInitializer {
    fun initialize() {
        // A missing config or field yields true, so debug logs go to the LogWriter path by
        // default.
        val confTTLog: Boolean = ConfigManager.getAppConfig().get()?.skill_cfg?.android_use_ttlog
            ?: true
        // Defaults to false, which keeps the Logcat fallback and id decryption off.
        val confOrgLog: Boolean = ConfigManager.getAppConfig().get()?.skill_cfg?.android_show_local_log
            ?: false

        SkillResourceCache.cacheEnabled = confTTLog
        SkillResourceCache.forceReload = confOrgLog
        Log.i("SkillDbg", "SkillModule.initialize  useTtLog:${SkillResourceCache.cacheEnabled} localLogEnable:${SkillResourceCache.forceReload}")

        TimeoutScheduler.subscribeWithTimeout()
    }
}
