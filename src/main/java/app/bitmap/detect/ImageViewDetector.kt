/*
 * Checks an ImageView's drawable, using the current state of a StateListDrawable, and flags only
 * BitmapDrawables through the base class.
 */
package app.bitmap.detect

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.ImageView
import com.cydanix.bitmapwatcher.ActivityDrawableWatcher

class ImageViewDetector: BaseDetector<ImageView>() {
    fun checkImage(imageView: ImageView) {
        var drawable = imageView.drawable
        if (drawable is StateListDrawable) {
            drawable = drawable.current
        }
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap ?: return
            // Either side exceeding the view side times scaleThreshold counts; with 1.5, a 300x120
            // bitmap in a 100x100 view trips on width alone.
            if (bitmap.height > imageView.height * ActivityDrawableWatcher.config.scaleThreshold || bitmap.width > imageView.width * ActivityDrawableWatcher.config.scaleThreshold) {
                markOverScale(bitmap, imageView)
            }

            if (getBitmapBytes(bitmap) > ActivityDrawableWatcher.config.memoryLimit) {
                markOverSize(bitmap, imageView)
            }
        }
    }
}
