package app.res.ids2

import app.log6.LogFacade

/**
 * Single module tag, created once when the object is first accessed.
 */
object RtcLogger {
    val TAG = LogFacade.newModule("core:rtc")
}
