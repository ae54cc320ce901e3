package app.privacy.store

import android.content.Context
import app.common3.AppGlobals

/**
 * The application context and the build's code tag, for the callers that import
 * app.privacy.store.AppContextHolder. Both come from AppGlobals.
 */
object AppContextHolder {

    /** The application context; null before the application has been registered. */
    @JvmStatic
    fun getContext(): Context? = try {
        AppGlobals.appContext
    } catch (e: Exception) {
        null
    }

    /** The build's code tag (the version name of the app's package), or null when unreadable. */
    @JvmStatic
    fun getCodeTag(): String? = AppGlobals.pageTitle
}
