/*
 * Five log levels, each taking a tag and a message; ConsoleLogger implements them.
 */
package core.router

/**
 * 接口：输出日志
 */
interface Logger {
    fun v(tag: String, msg: String)
    fun d(tag: String, msg: String)
    fun i(tag: String, msg: String)
    fun w(tag: String, msg: String)
    fun e(tag: String, msg: String)
}
