/*
 * Declares the five-method logging contract and a shared check that decides output from the
 * dispatcher's config. Output is off in the default mode. Debug mode applies only the level
 * threshold, and release mode needs both an enabled module and a passing level.
 */
package app.log4

import app.level.LogLevel
import app.level.LogLevels

interface Logger {
    val moduleName: String?

    fun v(TAG: String, message: String?)

    fun d(TAG: String, message: String?)

    fun i(TAG: String, message: String?)

    fun w(TAG: String, message: String?)

    fun e(TAG: String, message: String?)

    object LevelChecker {
        fun isLoggable(logger: Logger, level: LogLevel): Boolean {
            val config = LogDispatcher.defaultConfig
            val mode = config.mode
            if (mode == LogLevels.defaultMode) {
                return false
            }
            if (mode == LogLevels.modeDebug) {
                // Compares by enum declaration order. For example, WARN against minLevel VERBOSE
                // passes.
                return level.compareTo(config.minLevel) >= 0
            }
            if (mode == LogLevels.modeRelease) {
                // 发布模式下只输出已启用模块的日志
                val moduleName: String? = logger.moduleName
                // A module name not listed in enabledModules fails here, whatever the level.
                return config.enabledModules.contains(
                    moduleName
                ) && level.compareTo(config.minLevel) >= 0
            }
            // Any unknown mode value suppresses output.
            return false
        }
    }
}
