/*
 * Unpacks a zip stream into one folder, writing each file entry under its base name with no
 * subfolders, and returns the entry names it found or an error text. The outer try owns the
 * ZipInputStream and closes it on every outcome. The inner try owns one FileOutputStream per entry
 * and closes it before the next entry is read.
 */
package app.gift.resource

import app.util.Pair
import app.res.values.GiftConfig
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream

object FileZipWriter {

    private val TAG = "FileZipWriter"

    /**
     * 將zip檔案寫入指定資料夾
     * @param inputStream zip輸入流
     * @param folderPath 解壓目標路徑
     * @return 成功: Pair(解壓出來的檔名list, errorMessage=""), 失敗: Pair(null, errorMessage: String)
     */
    fun writeZipToFile(inputStream: InputStream?, folderPath: String?): Pair<List<String?>?, String> {
        GiftConfig.logger.i(TAG, "writeZipToFile :: inputStream = $inputStream, folderName = $folderPath")
        if (inputStream == null || folderPath == null) {
            return Pair(null, "FileZipWriter:: inputStream or folderPath is null")
        }

        val allOutputFiles = mutableListOf<String?>()
        var zipInputStream: ZipInputStream? = null
        try {
            zipInputStream = ZipInputStream(inputStream)

            while (true) {
                val zipEntry = zipInputStream.nextEntry ?: break

                var szName: String? = null
                var outputStream: FileOutputStream? = null
                try {
                    szName = zipEntry.name
                    // Names are recorded as written in the archive, folder parts included, and
                    // before the directory check, so directory entries also appear in the returned
                    // list.
                    allOutputFiles.add(szName)

                    val folder = File(folderPath)
                    GiftConfig.logger.i(TAG, "writeToFile :: folderPath = $folderPath, folder exists = ${folder.exists()}, szName = $szName")
                    if (!folder.exists()) {
                        folder.mkdirs()
                    }

                    if (zipEntry.isDirectory) {
                        GiftConfig.logger.i(TAG, "writeToFile :: zipEntry is directory!")
                        // Skips directory entries; the finally block below still runs, with
                        // outputStream still null.
                        continue
                    }

                    // 取檔名（去掉資料夾）
                    var safeName = szName
                    // Keeps only the text after the last slash, so "a/b/c.png" becomes "c.png".
                    // Same-named entries from different folders go to one file, and the later
                    // entry replaces the earlier one.
                    if (safeName != null && safeName.contains("/")) {
                        safeName = safeName.substring(safeName.lastIndexOf("/") + 1)
                    }

                    val path = folderPath + File.separator + safeName
                    val newFile = File(path)
                    GiftConfig.logger.i(TAG, "writeToFile :: path = $path, file exists = ${newFile.exists()}")
                    if (!newFile.exists()) {
                        newFile.createNewFile()
                    }

                    // Opening the stream truncates any file already at this path.
                    outputStream = FileOutputStream(newFile)

                    val buffer = ByteArray(1024)
                    var len: Int
                    // read returns -1 at the end of the current entry, not the whole archive, so
                    // each loop copies exactly one entry in 1024-byte chunks.
                    while ((zipInputStream.read(buffer).also { len = it }) != -1) {
                        outputStream.write(buffer, 0, len)
                        outputStream.flush()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The first failing entry ends the whole call, and files already written stay
                    // on disk.
                    return Pair(null, "FileZipWriter:: ${e.message}")
                } finally {
                    try {
                        outputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Pair(null, "FileZipWriter:: ${e.message}")
        } finally {
            try {
                // Closing the ZipInputStream also closes the caller's inputStream.
                zipInputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Success is signalled by the empty message string.
        return Pair(allOutputFiles, "")
    }
}
