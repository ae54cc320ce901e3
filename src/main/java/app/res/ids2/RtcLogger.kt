package app.res.ids2

import app.log6.LogFacade
import app.log6.Logger

/**
 * Single module tag, created once when the object is first accessed.
 */
object RtcLogger {
    val TAG = LogFacade.newModule("core:rtc")

    /** The rtc module's logger; get, getInstance and logger are the same one. */
    @JvmStatic
    fun getLogger(): Logger = TAG

    @JvmStatic
    fun getInstance(): Logger = TAG

    @JvmStatic
    fun get(): Logger = TAG

    @JvmStatic
    fun logger(): Logger = TAG
}
