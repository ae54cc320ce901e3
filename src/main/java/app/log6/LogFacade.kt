/*
 * Static entry points that forward each call to one shared LoggerImpl, offering several names for
 * the same levels. newModule instead builds a separate LoggerImpl tagged with a module name, which
 * is how AppLog2 gets its logger.
 */
package app.log6

object LogFacade {

    @JvmField
    val logger: LoggerImpl = LoggerImpl()

    @JvmStatic
    fun verbose(tag: String, message: String?) = logger.v(tag, message)

    @JvmStatic
    fun debug(tag: String, message: String?) = logger.d(tag, message)

    @JvmStatic
    fun info(tag: String, message: String?) = logger.i(tag, message)

    @JvmStatic
    fun warn(tag: String, message: String?) = logger.w(tag, message)

    @JvmStatic
    fun error(tag: String, message: String?) = logger.e(tag, message)

    @JvmStatic
    fun wtf(tag: String, message: String?) = logger.wtf(tag, message)

    /** Short forms of debug, info and error, as many callers write them. */
    @JvmStatic
    fun d(tag: String, message: String?) = logger.d(tag, message)

    @JvmStatic
    fun i(tag: String, message: String?) = logger.i(tag, message)

    @JvmStatic
    fun e(tag: String, message: String?) = logger.e(tag, message)

    @JvmStatic
    fun logInfo(tag: String, message: String?) = logger.i(tag, message)

    /**
     * The flag is passed unchanged to errorReport.
     */
    @JvmStatic
    fun logWithFlag(tag: String, message: String?, flag: Boolean) = logger.errorReport(tag, message, flag)

    @JvmStatic
    fun newModule(moduleName: String?): Logger {
        // Every call creates a new instance, so two calls with the same name give distinct
        // loggers, neither of them the facade's shared one.
        return LoggerImpl().apply { setModuleName(moduleName) }
    }
}
