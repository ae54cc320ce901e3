/*
 * Shared flagging steps for detectors that find an oversized bitmap in a view. markOverScale and
 * markOverSize each draw an overlay label when the global config's debug flag is set. Each also
 * passes the view to BitmapWatcher when reporting is enabled, and the two effects are independent.
 */
package app.bitmap.detect

import android.graphics.Bitmap
import android.view.View
import com.cydanix.bitmapwatcher.ActivityDrawableWatcher

abstract class BaseDetector<T : View> {
    fun markOverSize(bitmap: Bitmap, view: T) {
        if (ActivityDrawableWatcher.config.debug) {
            // 标记超出大小的Bitmap
            drawSizeLabel(bitmap, view)
        }

        if (ActivityDrawableWatcher.config.reportEnabled) {
            // Bitmap占用内存大
            recordReport(bitmap, view, "over_size")
        }

    }

    fun markOverScale(bitmap: Bitmap, view: T) {
        if (ActivityDrawableWatcher.config.debug) {
            drawScaleLabel(bitmap, view)
        }

        if (ActivityDrawableWatcher.config.reportEnabled) {
            recordReport(bitmap, view, "over_scale")
        }
    }

    /**
     * Estimates memory at 4 bytes per pixel whatever the bitmap's real config is; a 1080x1920
     * bitmap gives 8,294,400.
     */
    fun getBitmapBytes(bitmap: Bitmap) = bitmap.width * bitmap.height * 4

    fun drawSizeLabel(bitmap: Bitmap, view: T) {
        // bytes
        val bytes = getBitmapBytes(bitmap).toFloat()
        // M
        val n = bytes / 1024f / 1024f
        val overlay = view.overlay
        // Clearing first keeps one label per view, so when both checks fire in debug the later
        // call replaces the earlier label.
        overlay.clear()
        overlay.add(DrawableDetector.LabelDrawable().apply {
            text = "${String.format("%.0f", n)}M"
            color = DrawableDetector.dangerColor(n)
            setBounds(0, 0, view.width, view.height)
        })
    }

    fun recordReport(bitmap: Bitmap, view: T, reportType: String) {
        BitmapWatcher.recordView(view, bitmap, reportType)
    }

    fun drawScaleLabel(bitmap: Bitmap, view: T) {
        // Takes the larger of the height and width ratios: a 400x300 bitmap in a 200x200 view
        // gives max(1.5, 2.0) = 2.0, shown as "2.0".
        val widthScale = Math.max((bitmap.height * 1f / view.height).toDouble(), (bitmap.width * 1f / view.width).toDouble()).toFloat()
        val overlay = view.overlay
        overlay.clear()
        overlay.add(DrawableDetector.LabelDrawable().apply {
            text = String.format("%.1f", widthScale)
            color = DrawableDetector.sizeColor(widthScale)
            setBounds(0, 0, view.width, view.height)
        })
    }
}
