/*
 * Flies a view from a start point to an end point inside a container while it pulses in scale and
 * fades in and out, then removes it. startFlyAnimation adds the view to the group and drives its
 * position with a ValueAnimator over PointFEvaluator, whose updates set x and y. It runs that
 * animator together with scale and alpha ObjectAnimators in one AnimatorSet held in animatorSet.
 * The end listener detaches the view and then calls onEnd.
 */
package app.event3

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

class FlyingViewAnimator {


    class PointFEvaluator : TypeEvaluator<PointF> {

        /**
         * Linear interpolation on each axis. For example, fraction 0.5 from (0,0) to (100,40)
         * gives (50,20). A new PointF is made on every frame.
         */
        override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF {
            val pointF = PointF()

            pointF.x = startValue.x + fraction * (endValue.x - startValue.x)
            pointF.y = startValue.y + fraction * (endValue.y - startValue.y)
            return pointF
        }
    }

    private var animatorSet: AnimatorSet? = null


    private fun updatePosition(animationView: View, animation: ValueAnimator) {

        val point = animation.animatedValue as PointF
        animationView.x = point.x
        animationView.y = point.y
    }


    @SuppressLint("Recycle")
    fun startFlyAnimation(
        group: ViewGroup?,
        animationView: View,
        starPosition: PointF,
        endPosition: PointF,
        duration: Long = 1500L,
        onEnd: (() -> Unit)? = null
    ) {

        // A null group or a non-positive duration returns early: the view is never added and onEnd
        // is never called.
        group ?: return

        if (duration <= 0) {
            return;
        }

        val anim = ValueAnimator.ofObject(PointFEvaluator(), starPosition, endPosition).apply {
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { updatePosition(animationView, it) }
            setTarget(animationView)

            this.duration = duration
        }

        // The view is placed at the start point before it is added, so it does not show at its
        // layout position before the first frame.
        animationView.x = starPosition.x
        animationView.y = starPosition.y

        // addView throws IllegalStateException if animationView already has a parent, so the view
        // must be detached before this call.
        group.addView(animationView)

        // Keyframes 1.0→1.2→1.0 put the largest scale near the middle of the flight.
        val scaleX = ObjectAnimator.ofFloat(animationView, "scaleX", 1.0f, 1.2f, 1.0f);
        val scaleY = ObjectAnimator.ofFloat(animationView, "scaleY", 1.0f, 1.2f, 1.0f);
        // Alpha 0→1→0 makes the view fully visible mid-flight and invisible by the time it is
        // removed.
        val alpha = ObjectAnimator.ofFloat(animationView, "alpha", 0.0f, 1.0f, 0.0f);

        animatorSet = AnimatorSet()
        // All four animators run together over the set's duration.
        animatorSet?.playTogether(scaleX, scaleY, alpha, anim)
        // Setting the duration and interpolator on the set applies them to all four child
        // animators, so the path and the pulses finish together.
        animatorSet?.duration = duration
        animatorSet?.interpolator = AccelerateDecelerateInterpolator()
        animatorSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The try block keeps an exception from removeView or onEnd from escaping the
                // animation callback.
                try {
                    group.removeView(animationView)
                    onEnd?.invoke()
                } catch (e: Throwable) {
                }
            }
        })
        // Each call replaces the stored animatorSet, so the field refers only to the most recent
        // flight.
        animatorSet?.start()
    }
}
