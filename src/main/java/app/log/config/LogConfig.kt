package app.log.config

import app.log8.LogConstants
import app.log8.LogLevel

/**
 * 日志模块配置
 */
data class LogConfig(
    /**
     * 日志模式
     */
    var mode: Int = LogConstants.LEVEL_NONE,
    /**
     * 是否运行在调试模式
     */
    var debug: Boolean = false,
    /**
     * 日志最小级别
     * @see [LogLevel]
     */
    var minLevel: LogLevel = LogLevel.VERBOSE,
    /**
     * 启用的模块
     */
    var enabledModules: HashSet<String> = HashSet<String>(),
    /**
     * 是否存储日志到数据库
     */
    var writeToDb: Boolean = false,
    /**
     * 数据库最大保存日志条数
     */
    var maxDbLineCount: Long = 5000,
    /**
     * 是否在多进程中启用数据库存储
     */
    var enableDbForMultiProcess: Boolean = false,
)
