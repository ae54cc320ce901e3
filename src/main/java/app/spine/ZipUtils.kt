/*
 * Extracts ZIP archives onto the file system through three separate entry points that share no
 * state. writeZipToFile streams an archive and writes every file entry flat into one folder,
 * reporting progress through ZipCallback, and writeZipToFileAsync only runs it on a new thread.
 * suspendUnzip and unzip keep the archive's folder layout and reject entries whose resolved path
 * leaves the target directory. They report the outcome as a Boolean, or as a Boolean with a
 * message. Every path reads the ZipInputStream entry by entry and copies each entry's bytes in
 * 1024-byte chunks before asking for the next entry.
 */
package app.spine

import app.refresh.LoggerProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object ZipUtils {

    private val TAG = ZipUtils::class.java.simpleName

    @JvmStatic
    fun writeZipToFileAsync(
        inputStream: InputStream?,
        folderName: String?,
        callback: ZipCallback?
    ) {

        // A new thread is started on each call, so callbacks fire on that background thread and
        // not the caller's; nothing joins or cancels it.
        Thread {
            writeZipToFile(
                inputStream, folderName, callback
            )
        }.start()

    }

    @JvmStatic
    fun writeZipToFile(
        inputStream: InputStream?,
        folderName: String?,
        callback: ZipCallback?
    ) {

        LoggerProvider.logger.i("FileUtils", "writeZipToFile :: inputStream = $inputStream, folderName = $folderName")
        // A null stream or folder returns before onStart, so the callback receives no event at
        // all.
        if(inputStream == null || folderName == null) {
           return
        }

        callback?.onStart()

        var mZipInputStream: ZipInputStream? = null
        try {
            mZipInputStream = ZipInputStream(inputStream)
            var mEntry: ZipEntry? = null
            // Assigning inside also lets the loop test and keep the entry in one expression;
            // nextEntry returns null once the archive is exhausted.
            while (mZipInputStream.nextEntry.also { mEntry = it } != null) {
                var mFileOutputStream: FileOutputStream? = null
                try {

                    val szName = mEntry!!.name
                    val folder = File(folderName)
                    LoggerProvider.logger.i(TAG, "writeZipToFile :: folderPath = $folderName, folder exists = ${folder.exists()}, szName = $szName")

                    if (!folder.exists()) {

                        folder.mkdirs()
                    }


                    // Directory entries are skipped; the continue still runs the finally below,
                    // which finds no stream open.
                    if (mEntry!!.isDirectory) {
                        LoggerProvider.logger.i(TAG, "writeZipToFile :: zipEntry is directory!")
                        continue
                    }

                    // Entries are flattened into the target folder by their last path segment
                    var mFileName = szName
                    // Example: an entry named a/b/c.txt becomes c.txt and is written to
                    // folderName/c.txt, so two entries with the same last segment overwrite each
                    // other in archive order.
                    if (mFileName != null && mFileName.contains("/")) {
                        mFileName = mFileName.substring(mFileName.lastIndexOf("/") + 1)
                    }


                    val mPath = folderName + File.separator + mFileName
                    val mFile = File(mPath)
                    LoggerProvider.logger.i(TAG, "writeZipToFile :: path = $mPath, file exists = ${mFile.exists()}")

                    if (!mFile.exists()) {
                        mFile.createNewFile()
                    }

                    // FileOutputStream truncates an existing file, so the createNewFile above only
                    // matters when the file is absent.
                    mFileOutputStream = FileOutputStream(mFile)
                    val buffer = ByteArray(1024)
                    var len: Int
                    // read returns -1 at the end of the current entry, not the whole archive, so
                    // this copies exactly one entry.
                    while (mZipInputStream.read(buffer).also { len = it } != -1) {
                        mFileOutputStream.write(buffer, 0, len)
                        mFileOutputStream.flush()
                    }

                } catch (ex: Exception) {
                    ex.printStackTrace()
                    callback?.onFailure(ex.message)
                } finally {
                    try {
                        if (mFileOutputStream != null) mFileOutputStream.close()
                    } catch (ex1: java.lang.Exception) {
                        ex1.printStackTrace()
                    }


                }
            }
            callback?.onSuccess()
        } catch (ex: Exception) {
            ex.printStackTrace()
            callback?.onFailure(ex.message)
        } finally {
            try {
                mZipInputStream?.close()
            } catch (ex1: java.lang.Exception) {
                ex1.printStackTrace()
            }
            // onComplete runs last on every path past the null check, after onSuccess or
            // onFailure.
            callback?.onComplete()
        }
    }


    /**
     * Switches to Dispatchers.IO for the blocking file work; files already at entry paths are
     * overwritten.
     */
    @Throws(Exception::class)
    suspend fun suspendUnzip(zipFilePath: String, destDirectory: String): Boolean = withContext(Dispatchers.IO) {
        val mDestDir = File(destDirectory)
        // The stream opens before the try, so a missing archive throws out of this function
        // instead of returning false.
        val inputStream = FileInputStream(zipFilePath)


        if (!mDestDir.exists()) {
            mDestDir.mkdirs()
        }

        try {
            ZipInputStream(inputStream).use { zipInputStream ->
                var zipEntry: ZipEntry?

                // Loop through each entry in the zip file
                while (zipInputStream.nextEntry.also { zipEntry = it } != null) {
                    // Example: with destDirectory /data/out, an entry ../x resolves canonically to
                    // /data/x, which lacks the /data/out/ prefix and raises SecurityException.
                    val entryFile = File(destDirectory, zipEntry!!.name)

                    // Security check for ZIP entry path
                    if (!entryFile.canonicalPath.startsWith(mDestDir.canonicalPath + File.separator)) {
                        throw SecurityException("File is outside extraction target directory: ${zipEntry!!.name}")
                    }

                    if (zipEntry!!.isDirectory) {
                        // If it's a directory, create it
                        if (!entryFile.exists()) {
                            entryFile.mkdirs()
                        }
                    } else {
                        // If it's a file, create necessary directories and write the file
                        val parent = entryFile.parentFile
                        // Parent folders are created here because an archive may list a file
                        // before, or without, its directory entry.
                        if (parent != null && !parent.exists()) {
                            parent.mkdirs()
                        }

                        // Write contents of the file from the ZIP to the file system
                        FileOutputStream(entryFile).use { outputStream ->
                            val buffer = ByteArray(1024)
                            var bytesRead: Int
                            while (zipInputStream.read(buffer).also { bytesRead = it } > 0) {
                                outputStream.write(buffer, 0, bytesRead)
                            }
                        }
                    }

                    // Close the current ZIP entry
                    zipInputStream.closeEntry()
                }
            }
            // Reaching here means every entry was extracted; any throwable, the SecurityException
            // included, skips this line and falls through to false.
            return@withContext true
        } catch (ignored: Throwable) {
            // Any failure, including the security check, is reported as false
        } finally {
            // Close the input stream explicitly
            try {
                inputStream.close()
            } catch (ignored: Throwable) { }
        }

        return@withContext false
    }

    fun unzip(zipFilePath: String, destinationDirectory: String): Pair<Boolean, String?> {
        val zipFile = File(zipFilePath)
        // This is the only failure that returns before a stream is opened.
        if (!zipFile.exists()) {
            println("ZIP 文件不存在")
            return Pair(false, "ZIP 文件不存在")
        }

        val zis = ZipInputStream(BufferedInputStream(FileInputStream(zipFile)))
        var entry: ZipEntry?

        try {
            while (zis.nextEntry.also { entry = it } != null) {
                val filePath = destinationDirectory + File.separator + entry!!.name
                val newFile = File(filePath)

                // The destination gets a trailing separator, but canonicalPath drops it;
                // isWithinDirectory adds it back for the prefix test.
                if (!isWithinDirectory(File(destinationDirectory + File.separator), newFile)) {
                    throw SecurityException("File is outside extraction target directory: ${entry!!.name}")
                }

                if (entry!!.isDirectory) {
                    // 创建目录
                    newFile.mkdirs()
                } else {
                    // 创建父目录
                    val parentDir = newFile.parentFile
                    // For a plain entry name such as c.txt, parentDir is the destination folder
                    // itself.
                    if (!parentDir.exists()) {
                        parentDir.mkdirs()
                    }

                    // 写入文件
                    FileOutputStream(newFile).use { fos ->
                        var length: Int
                        val buffer = ByteArray(1024)
                        while (zis.read(buffer).also { length = it } > 0) {
                            fos.write(buffer, 0, length)
                        }
                    }
                }

                // 关闭当前条目
                zis.closeEntry()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures return false with the message prefixed by exception::; entries extracted
            // before the failure stay on disk.
            return Pair(false, "exception::${e.message}")
        } finally {
            // The stream closes on both the success and the failure path.
            zis.close()
        }
        return Pair(true, null)
    }

    /**
     * Compares canonical paths so that .. segments are resolved first. The file counts as inside
     * when it equals the directory or starts with the directory plus a separator. Example: base
     * /data/out gives prefix /data/out/, so /data/outside fails while /data/out/a passes.
     */
    private fun isWithinDirectory(directory: File, file: File): Boolean {
        val basePath = directory.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        val filePath = file.canonicalPath
        return filePath == basePath || filePath.startsWith(prefix)
    }




    /**
     * Progress events for writeZipToFile: onStart once, onFailure for each failed entry or for the
     * whole stream, onSuccess once the entry loop finishes, and onComplete last.
     */
    interface ZipCallback {
        fun onStart()

        fun onSuccess()

        fun onFailure(message: String?)

        fun onComplete()
    }
}
