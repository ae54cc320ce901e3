/*
 * Maps a detector type to its detector: 1 gives a background detector, 2 an image detector, and
 * any other value throws IllegalArgumentException. A detector already in the map is returned
 * instead of a new one.
 */
package app.bitmap.detect

import android.view.View

object DetectorFactory {
    val detectors = hashMapOf<Int, BaseDetector<out View>>()

    @JvmStatic
    fun getDetector(detectType: Int): BaseDetector<out View> {
        if (detectors.containsKey(detectType)) {
            return detectors.get(detectType)!!
        }
        return createDetector(detectType)
    }

    fun createDetector(detectType: Int): BaseDetector<out View> {
        return when (detectType) {
            1 -> ViewBackgroundDetector()
            2 -> ImageViewDetector()
            else -> throw IllegalArgumentException("detectType not support $detectType")
        }
    }
}
