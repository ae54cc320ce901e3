/*
 * Builds the app's music directory as a path string with a trailing separator.
 */
package app.common3

import android.content.Context
import android.os.Environment
import java.io.File

/** The app's storage directories, each ending with a separator. */
object StoragePaths {
    @get:JvmName("instanceValue")
    val instance: StoragePaths get() = this

    fun getMusicDir(context: Context?): String {
        // A null context or unavailable external storage falls back to a music folder inside the
        // app's internal files.
        val base = context?.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
            ?: File(AppGlobals.appContext.filesDir, "music")
        return base.absolutePath + File.separator
    }
}
