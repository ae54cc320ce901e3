package app.main.modules.msg.api

import android.util.Log

/** Entry of the msg module; hands out the module's logger. */
object MsgModule {

    /** The module's logger: writes through android.util.Log. */
    class Logger {
        fun d(tag: String?, msg: String?) { Log.d(tag, msg ?: "") }
        fun i(tag: String?, msg: String?) { Log.i(tag, msg ?: "") }
        fun e(tag: String?, msg: String?) { Log.e(tag, msg ?: "") }
    }

    private val logger = Logger()

    @JvmStatic
    fun getLogger(): Logger = logger

    @JvmStatic
    fun logger(): Logger = logger
}
