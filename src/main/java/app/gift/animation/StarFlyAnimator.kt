/*
 * Flies a bitmap across a parent view group. A temporary 68dp ImageView is added at the start
 * point and moved along a curved path to the end point over 600 ms, shrinking and briefly fading
 * at the end. It is then removed before the caller's callback runs. PointEvaluator supplies each
 * frame's point, updatePosition applies it, and EndListener cleans up.
 */
package app.gift.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.PointF
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.util7.dp2px

object StarFlyAnimator {

        /**
         * Replaced by each startFlyAnimation call, so cancelAnimation reaches only the most
         * recently started set.
         */
        internal var animatorSet: AnimatorSet? = null

        fun startFlyAnimation(
            rootViewGroup: ViewGroup?,
            startBitmap: Bitmap?,
            startCenterPoint: PointF,
            endCenterPoint: PointF,
            onFlyEnd: (() -> Unit)?
        ) {
            // With no bitmap or no parent, nothing is added or animated and onFlyEnd is never
            // called.
            if (startBitmap == null) return
            if (rootViewGroup == null) return
            val context = rootViewGroup.context
            val starFlyItemView = ImageView(context)
            val startBitmapWidth = 68.dp2px()
            val startBitmapHeight = 68.dp2px()
            val param = ViewGroup.MarginLayoutParams(startBitmapWidth, startBitmapHeight)
            starFlyItemView.layoutParams = param
            starFlyItemView.setImageBitmap(startBitmap)
            starFlyItemView.x = startCenterPoint.x
            starFlyItemView.y = startCenterPoint.y
            rootViewGroup.addView(starFlyItemView)

            val pointAnim = ValueAnimator.ofObject(PointEvaluator(), startCenterPoint, endCenterPoint)
            pointAnim.interpolator = AccelerateDecelerateInterpolator()
            pointAnim.duration = 600L
            pointAnim.addUpdateListener { updatePosition(starFlyItemView, it) }
            pointAnim.setTarget(starFlyItemView)

            animatorSet = AnimatorSet()
            animatorSet?.setTarget(starFlyItemView)
            animatorSet?.play(pointAnim)
            animatorSet?.addListener(
                EndListener(
                    rootViewGroup,
                    starFlyItemView,
                    onFlyEnd
                )
            )
            animatorSet?.start()
        }

        private fun updatePosition(animationView: ImageView, animation: ValueAnimator) {
            val pointF = animation.animatedValue as PointF
            animationView.x = pointF.x
            animationView.y = pointF.y
            // Fading happens only past 95% of the fraction: alpha drops to 0.52 at 0.96 and ends
            // at 0.5 at 1.0.
            if (animation.animatedFraction > 0.95) {
                animationView.alpha = 1 - animation.animatedFraction / 2.0f
            }
            val scale = scaleForFraction(animation.animatedFraction)
            animationView.scaleX = scale
            animationView.scaleY = scale
        }

        /**
         * Both ranges use the same formula 3 - 2f, so the scale shrinks from 3 toward 1: 0.5 gives
         * 2 and 1.0 gives 1. A fraction of exactly 0, or one outside 0..1, falls through and is
         * returned as is, so at 0 the scale is 0.
         */
        private fun scaleForFraction(faction: Float): Float {
            if (faction > 0 && faction < 0.3) {
                return 3 - faction * 2
            } else if (0.3 <= faction && faction <= 1) {
                return -faction * 2 + 3
            }
            return faction
        }

        fun cancelAnimation() {
            // AnimatorSet.cancel also reports onAnimationEnd, so EndListener still removes the
            // view and runs onFlyEnd.
            animatorSet?.cancel()
            animatorSet = null
        }

        internal class PointEvaluator : TypeEvaluator<PointF> {
            override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF? {
                val pointF = PointF()
                pointF.x = startValue.x + (endValue.x - startValue.x) * fraction
                // x moves linearly while y follows the fraction squared, which bends the path:
                // going from (0,0) to (100,200), fraction 0.5 gives (50,50).
                pointF.y = startValue.y + fraction * fraction * (endValue.y - startValue.y)
                return pointF
            }
        }

        internal class EndListener(
            private val rootViewGroup: ViewGroup,
            private val starFlyItemView: ImageView,
            private val onFlyEnd: (() -> Unit)?
        ) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                rootViewGroup.removeView(starFlyItemView)
                onFlyEnd?.invoke()
            }
        }
    }
