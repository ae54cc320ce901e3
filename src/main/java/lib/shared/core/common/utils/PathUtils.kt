package lib.shared.core.common.utils

import app.common3.AppGlobals

/** Paths of the app's storage, each ending with a separator. */
object PathUtils {
    @JvmStatic
    fun getCachePath(): String {
        val ctx = AppGlobals.appContext
        val dir = ctx.externalCacheDir ?: ctx.cacheDir
        return dir.absolutePath + "/"
    }
}
