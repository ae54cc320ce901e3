/*
 * Flies a bitmap between two points inside a parent view group while spinning it. A temporary 68dp
 * ImageView follows a curved 600 ms path and makes two full turns in the same AnimatorSet. It is
 * then removed before the caller's callback runs. EndListener releases the shared animatorSet only
 * when it still refers to the finishing set, so a newer set stays cancellable.
 */
package app.gift.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.PointF
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.util7.dp2px

object StarFlyRotateAnimator {

        /**
         * Holds the latest started set; it is reassigned by each start and cleared by
         * cancelAnimation or by that set's own end.
         */
        private var animatorSet: AnimatorSet? = null

        fun startFlyAnimation(
            rootViewGroup: ViewGroup?,
            startBitmap: Bitmap?,
            startCenterPoint: PointF,
            endCenterPoint: PointF,
            onFlyEnd: (() -> Unit)?
        ) {
            // A missing bitmap or parent returns before anything is added, and onFlyEnd is then
            // never invoked.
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

            // Rotation runs from 360 to 0 degrees, and one repeat plays it twice: 2 × 300 ms = 600
            // ms, which matches the position animation.
            val objAnim = ObjectAnimator.ofFloat(starFlyItemView, "rotation", 360F, 0F)
            objAnim.repeatCount = 1
            objAnim.duration = 300L

            animatorSet = AnimatorSet()
            animatorSet?.setTarget(starFlyItemView)
            // playTogether starts both animators at once, so the set ends when both 600 ms runs
            // have finished.
            animatorSet?.playTogether(pointAnim, objAnim)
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
            // Alpha changes only past 95% of the fraction, going from 0.52 at 0.96 to 0.5 at 1.0.
            if (animation.animatedFraction > 0.95) {
                animationView.alpha = 1 - animation.animatedFraction / 2.0f
            }
        }

        fun cancelAnimation() {
            animatorSet?.cancel()
            animatorSet = null
        }

        private fun clearAnimatorSet() {
            animatorSet = null
        }

        internal class PointEvaluator : TypeEvaluator<PointF> {
            override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF? {
                val pointF = PointF()
                pointF.x = startValue.x + (endValue.x - startValue.x) * fraction
                // x is linear and y is quadratic: going from (0,0) to (100,200), fraction 0.5
                // yields (50,50), so the path curves.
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
                // Drops the shared reference, when it still holds this set, so the finished set and
                // its view are no longer held.
                if (animatorSet === animation) clearAnimatorSet()
            }
        }
    }
