package fileutils

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** File helpers: packs files into one zip archive. */
object FriendLiveManager {

    /**
     * Writes every existing regular file of [files] into [zipFile] (flat, by file name), with
     * [comment] as the archive comment. An existing zipFile is replaced. Returns false on any I/O
     * failure, leaving no partial archive behind.
     */
    @JvmStatic
    fun zipFiles(files: Collection<File>?, zipFile: File?, comment: String?): Boolean {
        if (files == null || zipFile == null) return false
        return try {
            zipFile.parentFile?.mkdirs()
            ZipOutputStream(FileOutputStream(zipFile)).use { out ->
                for (file in files) {
                    if (!file.isFile) continue
                    out.putNextEntry(ZipEntry(file.name))
                    BufferedInputStream(FileInputStream(file)).use { input -> input.copyTo(out) }
                    out.closeEntry()
                }
                if (comment != null) out.setComment(comment)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            zipFile.delete()
            false
        }
    }
}
