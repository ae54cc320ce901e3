/*
 * Runs the same checks as the image detector, but on the view's background. A StateListDrawable
 * resolves to its current state, and only a BitmapDrawable with a non-null bitmap is tested.
 */
package app.bitmap.detect

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import com.cydanix.bitmapwatcher.ActivityDrawableWatcher

class ViewBackgroundDetector: BaseDetector<View>() {
    fun checkBackground(view: View) {
        var bg = view.background
        if (bg is StateListDrawable) {
            bg = bg.current
        }
        if (bg != null && bg is BitmapDrawable) {
            bg.bitmap?.let {bitmap->
                if (bitmap.height > view.height * ActivityDrawableWatcher.config.scaleThreshold || bitmap.width > view.width * ActivityDrawableWatcher.config.scaleThreshold) {
                    markOverScale(bitmap, view)
                }

                // Runs independently of the scale check, so one background can be flagged for
                // both.
                if (getBitmapBytes(bitmap) > ActivityDrawableWatcher.config.memoryLimit) {
                    markOverSize(bitmap, view)
                }
            }
        }
    }
}
