/*
 * Spins the image with one reusable, endlessly repeating rotation animator from 0 to 360 degrees
 * at a steady pace. start builds the animator on first use, stop cancels it but keeps it, and
 * release drops both the animator and the view, after which start does nothing.
 */
package core.library.base.common.animation

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.ImageView

/**
 * Turns an image round and round (a loading spinner) until it is stopped or released.
 */
class ImageAnimator(private var imageView: ImageView?) {

    private var duration: Long = 1000L
    private var animator: ObjectAnimator? = null

    fun setDuration(duration: Long) {
        this.duration = duration
        animator?.duration = duration
    }

    fun start() {
        val view = imageView ?: return
        val current = animator ?: ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
        }.also { animator = it }
        current.duration = duration
        // The isStarted guard keeps a second start call from jumping the spin back to 0 degrees.
        if (!current.isStarted) current.start()
    }

    /** Stops turning; reset puts the image back upright. */
    fun stop(reset: Boolean) {
        animator?.cancel()
        if (reset) imageView?.rotation = 0f
    }

    fun release() {
        stop(true)
        animator?.removeAllListeners()
        animator = null
        imageView = null
    }
}
