/*
 * Logging contract with error, debug and info levels, each tagged by the caller.
 */
package player

interface Logger {
    fun error(tag: String, message: String?, throwable: Throwable)
    fun d(tag: String, message: String?)
    fun i(tag: String, message: String?)
}
