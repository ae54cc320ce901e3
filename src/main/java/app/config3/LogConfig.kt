/*
 * Holds mutable logging settings. The level check reads the output mode, minimum level and enabled
 * modules from the dispatcher's default instance.
 */
package app.config3

import app.level.LogLevel
import app.level.LogLevels

data class LogConfig(
    var mode: Int = LogLevels.defaultMode,
    var debug: Boolean = false,
    var minLevel: LogLevel = LogLevel.VERBOSE,
    var enabledModules: HashSet<String> = HashSet(),
    var writeToDb: Boolean = false,      //是否把日志贴在数据库中
    var maxDbLineCount: Long = 5000,     //数据库最大记录行数
    var enableDbForMultiProcess: Boolean = false,//是否允许多进程写入数据库
)
