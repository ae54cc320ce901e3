/*
 * Copies one asset into the app's files directory and returns the copied file's path. It returns
 * null when an IOException occurs. Both streams are closed in finally, and any failure while
 * closing is ignored.
 */
package app.util9

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object AssetCopier {

    /**
     * 将 assets 中的文件复制到 filesDir，已存在且大小一致时不再复制；失败返回 null
     */
    fun copyAsset(context: Context, fileName: String): String? {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            val outFile = File(context.filesDir.absolutePath + File.separator + fileName)
            inputStream = context.assets.open(fileName)
            // Compares the existing file's length with available() on the freshly opened asset
            // stream; if they match, the copy is skipped.
            if (!outFile.exists() || outFile.length() != inputStream.available().toLong()) {
                val parentFile = outFile.parentFile
                // Creates missing folders when fileName holds subpaths, such as a/b.bin.
                if (!parentFile.exists()) {
                    parentFile.mkdirs()
                }
                outputStream = FileOutputStream(outFile)
                val buffer = ByteArray(8192)
                var bytesRead: Int
                // Copies in 8192-byte chunks until read returns -1; only the bytesRead actually
                // filled are written.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()
            }
            // Reached both after a copy and after a skip, so the path is returned even when
            // nothing was written.
            return outFile.path
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            inputStream?.let {
                try { it.close() } catch (ignored: IOException) {}
            }
            outputStream?.let {
                try { it.close() } catch (ignored: IOException) {}
            }
        }
        return null
    }
}
