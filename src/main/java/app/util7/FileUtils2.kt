/*
 * File helpers that pick a read buffer size from a file's length and that delete or create paths.
 * Errors are logged through LogHolder instead of thrown.
 */
package app.util7

import app.resources3.LogHolder
import java.io.File

object FileUtils2 {
    val TAG = FileUtils2::class.java.simpleName

    @JvmStatic
    fun getBufferSize(fileLength: Long): Int {
        // Comparisons are strict. Example: 100 KB gives 8192, 20 KB gives 4096, and exactly 16384
        // bytes gives 1024.
        return when {
            fileLength > 64 * 1024 -> 8192  // > 64KB
            fileLength > 16 * 1024 -> 4096  // > 16KB
            else -> 1024               // <= 16KB
        }
    }

    /**
     * 删除文件
     *
     * @param file [File]
     */
    @JvmStatic
    fun deleteFile(file: File?) {
        if (file != null){
            try {
                // Directories use deleteRecursively because File.delete fails on a non-empty
                // directory. The boolean results are ignored.
                if (file.isDirectory){
                    file.deleteRecursively()
                } else {
                    file.delete()
                }
            } catch (exp: Exception){
                LogHolder.logger.logException(TAG, exp, "deleteFile :: error delete file ${file.getPath()}")
            }
        }
    }

    @JvmStatic
    fun deleteFile(filePath: String?) {
        filePath?.let {
            val file = File(it)
            deleteFile(file)
        }
    }

    /**
     * 递归创建文件夹
     *
     * @param dirPath
     */
    @JvmStatic
    fun makeDirs(dirPath: String?) {
        // A null or blank path does nothing. mkdirs also creates missing parents, and an existing
        // path is left alone.
        if (dirPath == null || dirPath.isBlank()){
            return
        }

        val file = File(dirPath)
        if (!file.exists()) {
            try {
                file.mkdirs()
            } catch (exp: Exception) {
                LogHolder.logger.logException(TAG, exp, "mkdir :: error make dir for $dirPath")
            }
        }
    }
}
