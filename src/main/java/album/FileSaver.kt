/*
 * Copies a local file into the shared Pictures album and reports the outcome through an optional
 * callback. saveToAlbum picks the route by SDK level. On Android 10 and later it inserts a
 * MediaStore row into the images or video collection, chosen by the file's MIME type, streams the
 * bytes into it, and deletes the row if the write fails. On older devices it copies into the
 * public Pictures directory. Exceptions from either route become false, so a given callback is
 * invoked once with the result instead of the caller seeing a throw.
 */
package album

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream

/**
 * Copies a local file into the shared Pictures album: through MediaStore on Android 10 and later,
 * into the public Pictures directory before that.
 */
object FileSaver {

    /**
     * The callback, when given, gets whether the copy succeeded.
     */
    @JvmStatic
    fun saveToAlbum(source: File, context: Context, filename: String, callback: ((Boolean) -> Unit)?) {
        // A missing source file or a storage error anywhere in either route lands in the catch and
        // becomes false.
        val ok = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveWithMediaStore(source, context, filename)
            } else {
                saveToPicturesDir(source, filename)
            }
        } catch (e: Exception) {
            false
        }
        callback?.invoke(ok)
    }

    private fun mimeType(filename: String): String {
        val ext = filename.substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "image/*"
    }

    private fun saveWithMediaStore(source: File, context: Context, filename: String): Boolean {
        val mime = mimeType(filename)
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val collection = if (mime.startsWith("video")) {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val uri = context.contentResolver.insert(collection, values) ?: return false
        // A null output stream makes the expression false, the same as a failed copy.
        val written = try {
            context.contentResolver.openOutputStream(uri)?.use { out ->
                FileInputStream(source).use { it.copyTo(out) }
            } != null
        } catch (e: Exception) {
            false
        }
        // The inserted row is removed so a failed copy leaves no empty entry in the album.
        if (!written) context.contentResolver.delete(uri, null, null)
        return written
    }

    @Suppress("DEPRECATION")
    private fun saveToPicturesDir(source: File, filename: String): Boolean {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!dir.exists() && !dir.mkdirs()) return false
        // overwrite = true replaces a file of the same name; copyTo throws on failure, which
        // saveToAlbum turns into false.
        source.copyTo(File(dir, filename), overwrite = true)
        return true
    }
}
