package app.logging.base

/**
 * 所有日志输出打印都需要继承实现
 */
abstract class AbstractLogger(level: LogManager) {
    /**
     * 打印日志的等级
     *
     * @return 日志等级
     */
    var level: LogManager = level

    /**
     * 判断是否能够打印对应等级的日志
     *
     * @param lvl 日志等级
     * @return boolean
     */
    fun isLoggable(lvl: LogManager): Boolean {
        // A message passes when its level is not below the configured level in LogManager's
        // ordering; equal levels pass.
        return level.compareTo(lvl) <= 0
    }

    /**
     * 绑定接口方法处理其他日志输出工具
     *
     * @param lvl 日志等级
     * @param msg 日志内容
     */
    abstract fun w(lvl: LogManager, msg: String)

    /**
     * 输出debug调试日志
     *
     * @param msg 日志内容
     */
    fun d(msg: String) {
        log(LogManager.DEBUG, msg)
    }

    /**
     * 输出普通日志
     *
     * @param lvl 日志等级
     * @param msg 日志内容
     */
    fun log(lvl: LogManager, msg: String) {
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
        log(LogManager.ERROR, msg)
    }

    /**
     * 输出普通信息
     *
     * @param msg 日志内容
     */
    fun i(msg: String) {
        log(LogManager.INFO, msg)
    }

    /**
     * 判断是否允许输出当前等级的日志
     *
     * @param lvl 日志等级
     * @return boolean
     */
    fun levelEnabled(lvl: LogManager): Boolean {
        // Uses the same rule as isLoggable.
        return level.compareTo(lvl) <= 0
    }
}
