package app.logging.base

import app.log8.LogLevel

/**
 * 所有日志输出打印都需要继承实现
 */
abstract class AbstractLogger(level: LogLevel) {
    /**
     * 打印日志的等级
     *
     * @return 日志等级
     */
    var level: LogLevel = level

    /**
     * 判断是否能够打印对应等级的日志
     *
     * @param lvl 日志等级
     * @return boolean
     */
    fun isLoggable(lvl: LogLevel): Boolean {
        // A message passes when its level is not below the configured level in LogLevel's
        // ordering; equal levels pass.
        return level.compareTo(lvl) <= 0
    }

    /**
     * 绑定接口方法处理其他日志输出工具
     *
     * @param lvl 日志等级
     * @param msg 日志内容
     */
    abstract fun w(lvl: LogLevel, msg: String)

    /**
     * 输出debug调试日志
     *
     * @param msg 日志内容
     */
    fun d(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    /**
     * 输出普通日志
     *
     * @param lvl 日志等级
     * @param msg 日志内容
     */
    fun log(lvl: LogLevel, msg: String) {
        // Subclasses' w() only ever receives messages that pass the level check.
        if (isLoggable(lvl)) {
            w(lvl, msg)
        }
    }

    /**
     * 输出一般错误日志
     *
     * @param msg 日志内容
     */
    fun e(msg: String) {
        log(LogLevel.ERROR, msg)
    }

    /**
     * 输出普通信息
     *
     * @param msg 日志内容
     */
    fun i(msg: String) {
        log(LogLevel.INFO, msg)
    }

    /**
     * 判断是否允许输出当前等级的日志
     *
     * @param lvl 日志等级
     * @return boolean
     */
    fun levelEnabled(lvl: LogLevel): Boolean {
        // Uses the same rule as isLoggable.
        return level.compareTo(lvl) <= 0
    }
}
