/*
 * Animates views in two ways: a quick shrink-and-restore pulse, and a flight in which a temporary
 * copy of an image moves along a random cubic Bézier curve from one view to another. The flight's
 * ValueAnimator gets its positions from BezierEvaluator, and updateFlyFrame applies each position
 * along with a scale and a fade. When the flight ends, the copy is removed, the target view pulses
 * and the callback runs.
 */
package com.daltavia.business.moment.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.ImageView
import java.util.Random
import kotlin.math.pow

object MomentAnimator {
    private val random = Random()
    private var flyAnimatorSet: AnimatorSet? = null
    private var pulseAnimatorSet: AnimatorSet? = null

    /**
     * repeatCount counts extra runs, so the default of 1 plays the 90% shrink twice. The set's 200
     * ms duration applies to each animator.
     */
    fun startPulse(view: View?, repeatCount: Int = 1) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f, 1f)

        scaleX.repeatCount = repeatCount
        scaleY.repeatCount = repeatCount
        pulseAnimatorSet = AnimatorSet()
        pulseAnimatorSet?.apply {
            interpolator = AnticipateOvershootInterpolator()
            duration = 200
            playTogether(scaleX, scaleY)
            start()
        }
    }

    /**
     * Picks a control point in container coordinates: x is 0 to 99 px left of the horizontal
     * centre, and y is anywhere from 0 to height - 1. For a container 400 px wide, x falls in
     * 101..200.
     */
    private fun randomStartPoint(b: Int, rl: ViewGroup): PointF {
        val p = PointF()
        p.x = (rl.width / 2f) - random.nextInt(100)
        p.y = random.nextInt(rl.height).toFloat()
        return p
    }

    fun animateFlyTo(
        animationContainer: ViewGroup?,
        startView: ImageView,
        endView: View,
        callBack: (() -> Unit)? = null
    ) {
        // With no container there is nowhere to draw the copy, so it returns without animating or
        // invoking callBack.
        if (animationContainer == null) return

        // 获取坐标
        val startLoc = IntArray(2)
        val endLoc = IntArray(2)
        startView.getLocationOnScreen(startLoc)
        endView.getLocationOnScreen(endLoc)
        val containerLoc = IntArray(2)
        animationContainer.getLocationOnScreen(containerLoc)

        // Subtracting the container's screen position makes both points container-relative. The
        // copy's x and y use that space once the copy is added to the container.
        val startPoint = PointF((startLoc[0] - containerLoc[0]).toFloat(), (startLoc[1] - containerLoc[1]).toFloat())
        // This offset puts the copy's centre on the end view's centre. An end view 100 px wide and
        // a start view 40 px wide give 30 px.
        val aix = (endView.width - startView.width) / 2f
        val aiy = (endView.height - startView.height) / 2f

        val aimPoint = PointF(endLoc[0] - containerLoc[0] + aix, endLoc[1] - containerLoc[1] + aiy)
        val animationView = ImageView(animationContainer.context).apply {
            setImageDrawable(startView.drawable)
            layoutParams = startView.layoutParams
            x = startView.x
            y = startView.y
        }

        animationContainer.addView(animationView)
        var animation = ValueAnimator.ofObject(
            BezierEvaluator(randomStartPoint(1, animationContainer), randomStartPoint(2, animationContainer)),
            startPoint, aimPoint
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 700
            addUpdateListener() {
                updateFlyFrame(animationView, it)
            }
            setTarget(animationView)
        }
        flyAnimatorSet = AnimatorSet()
        flyAnimatorSet?.apply {
            setTarget(animationView)
            play(animation)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animationContainer.removeView(animationView)
                    startPulse(endView)
                    callBack?.invoke()
                }
            })
            start()
        }
    }

    /**
     * Maps the fraction to a scale that rises from 1 to 2 over the first half and falls back to 1
     * over the second half: 0.25 gives 1.5, 0.5 gives 2, and 0.75 gives 1.5.
     */
    private fun triangleWave(faction: Float): Float {
        return when {
            faction > 0 && faction < 0.5 -> faction * 2 + 1
            faction in 0.5..1.0 -> -(faction * 2) + 3
            else -> faction
        }
    }

    private fun updateFlyFrame(animationView: ImageView, animation: ValueAnimator) {
        val point = animation.animatedValue as PointF
        animationView.x = point.x
        animationView.y = point.y

        // Alpha is changed only past 0.9, to 1 - fraction/2, which runs from 0.55 down to 0.5.
        if (animation.animatedFraction > 0.9) {
            animationView.alpha = (1 - animation.animatedFraction / 2)
        }
        val fraction = animation.animatedFraction
        val scale = triangleWave(fraction)
        animationView.scaleX = scale
        animationView.scaleY = scale
    }


    /**
     * Cubic Bézier with startValue and endValue as the end points and point01 and point02 as the
     * control points. t = 0 returns the start, t = 1 returns the end, and each call returns a new
     * PointF.
     */
    private class BezierEvaluator(private val point01: PointF, private val point02: PointF) : TypeEvaluator<PointF> {
        override fun evaluate(t: Float, startValue: PointF, endValue: PointF): PointF {
            val timeLeft = 1f - t

            val point = PointF()//结果
            point.x = timeLeft.pow(3) * startValue.x + 3 * timeLeft.pow(2) * t * point01.x + 3 * timeLeft * t.pow(2) * point02.x + t.pow(3) * endValue.x
            point.y = timeLeft.pow(3) * startValue.y + 3 * timeLeft.pow(2) * t * point01.y + 3 * timeLeft * t * t * point02.y + t.pow(3) * endValue.y
            return point
        }
    }

}
