/*
 * Writes files and directory trees into one zip archive. zipFiles opens the output and, for each
 * source path, calls addToZip with the source's parent directory as basePath and its own name as
 * entryName, so every source sits at the archive root under its name. addToZip recurses through
 * directories, appending each child name to entryName. Errors are printed and rethrown, so
 * zipFiles either returns true or throws.
 */
package app.util7

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object ZipUtils {

    @Throws(Exception::class)
    private fun addToZip(basePath: String, entryName: String, zipOutputStream: ZipOutputStream?) {
        // A null stream turns the call into a no-op.
        zipOutputStream ?: return
        val sourceFile = File(basePath + entryName)
        if (sourceFile.isFile) {
            var fis: FileInputStream? = null
            try {
                val zipEntry = ZipEntry(entryName)
                fis = FileInputStream(sourceFile)
                // Only a successful putNextEntry lets bytes be written. A failure here or while
                // copying is printed and rethrown, and the entry is still closed.
                zipOutputStream.putNextEntry(zipEntry)
                val buffer = ByteArray(FileUtils2.getBufferSize(sourceFile.length()))
                var length: Int
                while (fis.read(buffer).also { length = it } != -1) {
                    zipOutputStream.write(buffer, 0, length)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            } finally {
                try {
                    zipOutputStream.closeEntry()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    fis?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // list() gives null for a path that is neither a file, checked above, nor a listable
            // directory, such as a missing path, which is then skipped silently.
            val fileList = sourceFile.list() ?: return
            if (fileList.isEmpty()) {
                // 如果空文件夹的处理
                zipOutputStream.putNextEntry(ZipEntry("$entryName${File.separator}"))
                zipOutputStream.closeEntry()
            }
            for (fileName in fileList) {
                // Entry names use File.separator, so /x/logs containing a.txt becomes entry
                // logs/a.txt, read from /x/logs/a.txt.
                addToZip(basePath, entryName + File.separator + fileName, zipOutputStream)
            }
        }
    }

    /**
     * 压缩文件的方法
     *
     * @param srcFilePaths 要压缩的文件路径集
     * @param zipFilePath  压缩后zip文件名
     */
    @Throws(Exception::class)
    fun zipFiles(srcFilePaths: List<String>, zipFilePath: String?): Boolean {
        try {
            // use closes the zip stream, and through it the file stream, even when addToZip
            // throws.
            ZipOutputStream(FileOutputStream(zipFilePath)).use { zipOutputStream ->
                for (srcFilePath in srcFilePaths) {
                    val srcFile = File(srcFilePath)
                    val basePath = srcFile.parent + File.separator
                    val fileName = srcFile.name
                    addToZip(basePath, fileName, zipOutputStream)
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
