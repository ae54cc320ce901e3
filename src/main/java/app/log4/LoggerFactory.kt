/*
 * Builds AndroidLogger instances and sets the module name used for prefixes and release-mode
 * filtering.
 */
package app.log4

object LoggerFactory {
    val defaultLogger: AndroidLogger = AndroidLogger()

    fun createLogger(module: String?): Logger {
        val androidLogger = AndroidLogger()
        androidLogger.moduleName = module
        return androidLogger
    }
}
