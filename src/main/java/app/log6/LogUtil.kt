package app.log6

/**
 * Static log calls (tag, message) for code that has no module logger; they go to the shared
 * LogFacade logger.
 */
object LogUtil {

    @JvmStatic
    fun v(tag: String?, msg: String?) = LogFacade.verbose(tag.orEmpty(), msg)

    @JvmStatic
    fun d(tag: String?, msg: String?) = LogFacade.debug(tag.orEmpty(), msg)

    @JvmStatic
    fun i(tag: String?, msg: String?) = LogFacade.info(tag.orEmpty(), msg)

    @JvmStatic
    fun w(tag: String?, msg: String?) = LogFacade.warn(tag.orEmpty(), msg)

    @JvmStatic
    fun e(tag: String?, msg: String?) = LogFacade.error(tag.orEmpty(), msg)

    @JvmStatic
    fun verbose(tag: String?, msg: String?) = v(tag, msg)

    @JvmStatic
    fun debug(tag: String?, msg: String?) = d(tag, msg)

    @JvmStatic
    fun log(tag: String?, msg: String?) = d(tag, msg)

    @JvmStatic
    fun info(tag: String?, msg: String?) = i(tag, msg)

    @JvmStatic
    fun warn(tag: String?, msg: String?) = w(tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: String?) = e(tag, msg)

    /** A module logger, e.g. getLogger("cydanix:tourist"); the shared logger without a name. */
    @JvmStatic
    @JvmOverloads
    fun getLogger(module: String? = null): Logger = if (module == null) LogFacade.logger else LogFacade.newModule(module)

    /** Written like i(); the log sinks keep it in the log file. */
    @JvmStatic
    fun file(tag: String?, msg: String?) = i(tag, msg)

    @JvmStatic
    fun dTag(tag: String?, msg: String?) = d(tag, msg)

    @JvmStatic
    fun getErrorInfo(throwable: Throwable?): String = android.util.Log.getStackTraceString(throwable)
}
