package app.log6

object AppLog2 {

    /**
     * Internal logger for the log package, created with module name "log".
     */
    @JvmStatic
    val logger: Logger = LogFacade.newModule("log")

    private const val TAG = "AppLog"

    /** Whether extra debug lines are written; off unless a caller turns it on. */
    @JvmField
    var isDebug: Boolean = false

    /** Writes [message] at debug level, with [throwable] when one is given. */
    @JvmStatic
    fun log(message: String?, throwable: Throwable?) {
        if (throwable == null) logger.d(TAG, message) else logger.logException(TAG, throwable, message)
    }

    @JvmStatic
    fun debug(message: String?) = logger.d(TAG, message)

    @JvmStatic
    fun logDebug(message: String?) = logger.d(TAG, message)

    @JvmStatic
    fun logError(throwable: Throwable?) = logger.logException(TAG, throwable, throwable?.message)

    @JvmStatic
    fun logError(message: String?, throwable: Throwable?) = logger.logException(TAG, throwable, message)

    @JvmStatic
    fun logException(throwable: Throwable?) = logger.logException(TAG, throwable, throwable?.message)
}
