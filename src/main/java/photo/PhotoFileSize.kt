package photo

import app.util7.FileUtils2
import java.io.File

/** Size checks of picked photos. */
object PhotoFileSize {

    /** The size in bytes of the file at [path], 0 when there is none. */
    @JvmStatic
    fun getFileSize(fileUtils: FileUtils2, path: String): Long {
        val file = File(path)
        return if (file.isFile) file.length() else 0L
    }
}
