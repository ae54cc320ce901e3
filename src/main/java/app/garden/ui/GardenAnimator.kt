/*
 * Builds attention animations for garden views and returns each as an AnimatorSet that has not
 * been started. Callers must call start() themselves, and can cancel or reuse the set they get
 * back.
 */
package app.garden.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.cydanix.dpToPxInt

object GardenAnimator {
    fun playTranslateBounce(view: View, downDistance: Float = 20.dpToPxInt().toFloat()): AnimatorSet {
        // Keyframes run 0 → downDistance → 0 over 2000 ms, so the view dips and returns to its
        // resting offset. By default it dips 20 dp, converted to pixels.
        val animator = ObjectAnimator.ofFloat(view, "translationY",
            0f, downDistance, 0f)
        animator.duration = 2000
        return AnimatorSet().apply {
            playTogether(animator)
        }
    }

    fun playScalePulse(button: View, scaleBig: Float = 1.2f): AnimatorSet {
        // Five keyframes give two pulses in 1000 ms. X and Y share the same values and duration,
        // so the view grows uniformly, e.g. to 1.2× twice.
        val animator = ObjectAnimator.ofFloat(button, "scaleX",
            1f, scaleBig, 1f, scaleBig, 1f).apply {
            duration = 1000
        }

        val animator2 = ObjectAnimator.ofFloat(button, "scaleY",
            1f, scaleBig, 1f, scaleBig, 1f).apply {
            duration = 1000
        }

        return AnimatorSet().apply {
            playTogether(animator, animator2)
        }
    }
}
