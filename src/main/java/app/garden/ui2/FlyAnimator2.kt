/*
 * Moves a view in a one-second flight from one on-screen location to another while it fades in and
 * out. The start point is centred on the start location with a small random horizontal offset, and
 * the end point is the end location's top-left corner. X, Y and alpha animators run together in
 * one AnimatorSet, whose end listener hides the view and runs the caller's callback.
 */
package app.garden.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.spine.ViewLocationUtil.ViewLocationData
import com.cydanix.dpToPxInt
import kotlin.random.Random

object FlyAnimator2 {

    /**
     * On end it forces alpha to 0, so the view stays hidden even if the set stopped before the
     * alpha fade finished.
     */
    private class FlyAnimationEndListener(private val view: View, private val onEnd: (() -> Unit)?) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            view.alpha = 0f
            onEnd?.invoke()
        }

    }

    /**
     * 设置飞行动画
     */
    fun playFlyAnimation(flyView: View, startData: ViewLocationData, endData: ViewLocationData, onEnd: (() -> Unit)?) {
        // Centres the fly view over the start view, then adds a random offset from -10dp up to
        // just under +10dp; e.g. x=100, width 80, fly width 40 gives 120 before the offset.
        var startX = startData.x + ((startData.width - flyView.width) / 2) + (Random.nextInt(0, 20.dpToPxInt()) - 10.dpToPxInt())
        var startY = startData.y + ((startData.height - flyView.height) / 2).toFloat()
        var endX: Float = endData.x.toFloat()
        var endY: Float = endData.y.toFloat()
        // The view is made transparent before it is moved, so it never shows at its start point
        // before the fade-in begins.
        flyView.alpha = 0f
        flyView.x = startX.toFloat()
        flyView.y = startY.toFloat()
        var animX = ObjectAnimator.ofFloat(flyView, View.X, startX.toFloat(), endX).apply {
            duration = 1000L
        }
        var animY = ObjectAnimator.ofFloat(flyView, View.Y, startY, endY).apply {
            duration = 1000L
        }
        // Five evenly spaced alpha keyframes give four 250 ms steps: fade in, hold fully visible
        // for 500 ms, then fade out.
        var animAlpha = ObjectAnimator.ofFloat(flyView, View.ALPHA, 0f, 1f, 1f, 1f, 0f).apply {
            startDelay = 0
            duration = 1000L
        }
        AnimatorSet().apply {
            playTogether(
                animX, animY, animAlpha
            )
            addListener(FlyAnimationEndListener(flyView, onEnd))
        }.start()
    }
}
