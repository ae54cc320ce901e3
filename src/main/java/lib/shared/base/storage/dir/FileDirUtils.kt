/*
 * Returns the app's root file directory: external app storage, or internal files when that is
 * unavailable.
 */
package lib.shared.base.storage.dir

import app.common3.AppGlobals
import java.io.File

/** The app's own storage directories. */
object FileDirUtils {
    @JvmStatic
    fun getRootDir(): File {
        val ctx = AppGlobals.appContext
        return ctx.getExternalFilesDir(null) ?: ctx.filesDir
    }
}
