/*
 * Declares the logging contract: plain per-level methods, report variants whose flag asks for a
 * database record, and exception, wtf and trace calls. Defaults holds the decisions every
 * implementation shares, driven by the single DatabaseStripper.config. The companion gives static
 * access to the shared LogFacade.logger and to LogUtil.
 */
package app.log6

import app.log8.LogConstants
import app.log8.LogLevel

/**
 * Log 接口定义
 */
interface Logger {

    /**
     * In LEVEL_VERBOSE mode this value is checked against config.enabledModules to decide whether
     * the logger may print at all.
     */
    fun getModuleName(): String?
    fun d(tag: String, msg: String?)
    fun i(tag: String, msg: String?)
    fun v(tag: String, msg: String?)
    fun w(tag: String, msg: String?)
    fun e(tag: String, msg: String?)

    // Level-based report: 入库
    fun verboseReport(tag: String, msg: String?, report: Boolean)
    fun debugReport(tag: String, msg: String?, report: Boolean)
    fun infoReport(tag: String, msg: String?, report: Boolean)
    fun warnReport(tag: String, msg: String?, report: Boolean)
    fun errorReport(tag: String, msg: String?, report: Boolean)

    // Exception
    fun logException(tag: String, e: Throwable?, msg: String?)

    fun reportException(tag: String, e: Throwable?, msg: String?, report: Boolean)

    fun wtf(tag: String, msg: String?)
    fun trace(tag: String, msg: String?)

    /**
     * 方法的第一个参数类型为 Logger(接口), 不限于某个具体实现
     */
    object Defaults {
        // The mode decides: LEVEL_ONE passes any level at or above minLevel; LEVEL_NONE and any
        // unknown mode pass nothing; LEVEL_VERBOSE also requires the logger's module to be in
        // enabledModules. Levels compare by LogLevel's own ordering.
        fun isLoggable(logger: Logger, level: LogLevel): Boolean {
            val config = DatabaseStripper.config
            val mode = config.mode

            when (mode) {
                LogConstants.LEVEL_ONE -> return level >= config.minLevel // 此方法中是 >=
                LogConstants.LEVEL_NONE -> return false
                LogConstants.LEVEL_VERBOSE -> {
                    // 只输出已启用模块的日志
                    val module = logger.getModuleName()
                    val allow = config.enabledModules.contains(module)
                    return allow && level >= config.minLevel
                }
                else -> return false
            }
        }

        // The result depends only on the config's writeToDb flag; the logger argument is not
        // consulted.
        fun shouldUpload(logger: Logger): Boolean {
            return DatabaseStripper.config.writeToDb
        }
    }

    /**
     * Static calls on Logger itself: the shared logger (instance(), getInstance(), get()), and
     * d/e/log(tag, msg) plus the crash module's Java calls (Logger.log(msg), Logger.info(msg),
     * Logger.debug(tag, msg)), written through LogUtil.
     */
    companion object {
        private const val TAG = "Logger"

        /**
         * instance, getInstance and get are interchangeable; each reads LogFacade.logger at the
         * moment it is called.
         */
        fun instance(): Logger = LogFacade.logger

        fun getInstance(): Logger = LogFacade.logger

        fun get(): Logger = LogFacade.logger

        fun d(tag: String?, msg: String?) = LogUtil.d(tag, msg)

        fun e(tag: String?, msg: String?) = LogUtil.e(tag, msg)

        fun log(tag: String?, msg: String?) = LogUtil.d(tag, msg)

        @JvmStatic
        fun log(msg: String?) = LogUtil.d(TAG, msg)

        @JvmStatic
        fun info(msg: String?) = LogUtil.i(TAG, msg)

        @JvmStatic
        fun debug(tag: String?, msg: String?) = LogUtil.d(tag, msg)
    }
}
