/*
 * Resolves cache directories under a temp folder in the app's external files directory, creating
 * them when missing. The four known media tags each get a subdirectory named after the tag. Any
 * other tag, including null, gets the temp folder itself.
 */
package app.files

import app.path.PathUtils
import java.io.File

object CacheDirs {
    @JvmStatic
    fun getDirByTag(tag: String?): File? {
        return when (tag) {
            "image" -> { ensureDir(getTempDir(), tag) }
            "video" -> { ensureDir(getTempDir(), tag) }
            "image_compressed" -> { ensureDir(getTempDir(), tag) }
            "video_compressed" -> { ensureDir(getTempDir(), tag) }
            else -> { getTempDir() }
        }
    }

    fun getTempDir(): File? {
        return getTempPath()?.let { ensureDir(null, it) }
    }

    fun getTempPath(): String? {
        val context = AppContext.context
        val file = context.getExternalFilesDir(null)
        return PathUtils.joinPaths(file?.absolutePath, "temp")
    }

    fun ensureDir(
        parent: File?,
        path: String,
    ): File {
        val file = File(parent, path)
        // The path is registered for deletion at JVM exit, and a directory is only removed then if
        // it is empty.
        file.deleteOnExit()
        if (!file.isDirectory) {
            // A plain file at this path is removed so a directory can take its place. The File is
            // returned even if mkdirs fails.
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }
}
