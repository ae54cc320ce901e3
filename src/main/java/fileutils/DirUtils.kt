package fileutils

import java.io.File

/** Directory helpers. */
object DirUtils {

    /**
     * Deletes the directory (or file) and everything under it. Returns true when nothing is left;
     * a null or missing path counts as deleted.
     */
    @JvmStatic
    fun deleteDir(dir: File?): Boolean {
        if (dir == null || !dir.exists()) return true
        if (dir.isDirectory) {
            dir.listFiles()?.forEach { child ->
                if (!deleteDir(child)) return false
            }
        }
        return dir.delete()
    }
}
