package capture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Draws a view into a bitmap and writes bitmaps to PNG files. */
object ViewCaptureUtils {

    /** The view as drawn now, at its laid-out size; null when it has no size yet. */
    @JvmStatic
    fun captureView(view: View): Bitmap? {
        val w = view.width
        val h = view.height
        if (w <= 0 || h <= 0) return null
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Writes the bitmap as PNG to dirPath/fileName (the folder is created when missing) and returns
     * the file, or null when there is no bitmap or the write fails.
     */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap?, dirPath: String, fileName: String): File? {
        if (bitmap == null) return null
        val dir = File(dirPath.ifEmpty { context.filesDir.absolutePath })
        if (!dir.exists() && !dir.mkdirs()) return null
        val file = File(dir, fileName)
        return try {
            FileOutputStream(file).use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
            file
        } catch (e: IOException) {
            null
        }
    }
}
