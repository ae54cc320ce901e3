package fileext

import app.util7.FileUtils2
import java.io.File

/** The size in bytes of the file at [path]; 0 when the path is null or names no file. */
fun FileUtils2.getSize(path: String?): Long {
    if (path == null) return 0L
    val file = File(path)
    return if (file.isFile) file.length() else 0L
}
