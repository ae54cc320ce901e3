package app.common3

import android.app.Activity

/** The app title and version tag the monitoring reports carry, and the app's visible state. */
object MonitorInfo {
    private var appTitle: String? = null
    private var appVersion: String? = null

    @JvmStatic
    fun setAppTitle(title: String?) {
        appTitle = title
    }

    @JvmStatic
    fun getAppTitle(): String? = appTitle

    @JvmStatic
    fun setAppVersion(version: String?) {
        appVersion = version
    }

    @JvmStatic
    fun getAppVersion(): String? = appVersion

    @JvmStatic
    fun getCurrentActivity(): Activity? = AppGlobals.getTopActivity()

    @JvmStatic
    fun isForeground(): Boolean = AppGlobals.isForeground()
}
