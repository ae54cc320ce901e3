package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import java.io.FileOutputStream

/**
 * Draws a view into a bitmap and saves bitmaps as PNG files.
 */
object BitmapImageSpan {

    /** The view as drawn now, at its laid-out size (1x1 when it has not been laid out). */
    @JvmStatic
    fun createBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Writes bitmap as dirPath/fileName (PNG), creating the folder; null when writing fails. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, dirPath: String, fileName: String): File? {
        return try {
            val dir = File(dirPath)
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, fileName)
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
