/*
 * Flies a view across a container from a start point to an end point while it pulses in scale and
 * fades in and out, then removes it and calls back. startFlight adds the view and runs four
 * animators together in one AnimatorSet, and an end listener detaches the view; updatePosition
 * writes each PointFEvaluator result into the view's x and y.
 */
package app.garden.ui2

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

class FlyAnimator {
  /**
   * Replaced on every startFlight call, so it refers only to the latest flight; it stays null if a
   * call returns early.
   */
  var animatorSet: AnimatorSet? = null

  /**
   * 启动飞行动画
   *
   * @param  container 飞行动画的父容器
   * @param  animationView 飞行元素
   * @param  starPosition 飞行起点坐标
   * @param  endPosition 飞行终点坐标
   * @param  duration 小于等于 0 时不执行动画；动画本身固定为 1500 毫秒
   * @param  onComplete 飞行完成后的回调
   */
  fun startFlight(container: ViewGroup?,
                  animationView: View,
                  starPosition: PointF,
                  endPosition: PointF,
                  duration: Long = 1500L,
                  onComplete: (() -> Unit)? = null) {
    if (container == null) {
      return // 如果容器为空，直接返回
    }
    // duration only gates the call; the animation length always comes from selfDuration below.
    if (duration <= 0L) {
      return // 如果动画时长小于等于0，直接返回
    }
    animationView.x = starPosition.x // 设置飞行元素的初始位置
    animationView.y = starPosition.y
    // The view must not already have a parent, since ViewGroup.addView throws in that case.
    container.addView(animationView) // 将飞行元素添加到容器中
    val selfDuration = 1500L // 动画时长
    val touchLocationAnimator =
      ValueAnimator.ofObject(
        PointFEvaluator(),
        starPosition,
        endPosition
      ) // 创建位置动画
    touchLocationAnimator.interpolator = AccelerateDecelerateInterpolator() // 设置插值器
    touchLocationAnimator.duration = selfDuration // 设置动画时长
    touchLocationAnimator.addUpdateListener { updatePosition(animationView, it) } // 添加更新监听器
    touchLocationAnimator.setTarget(animationView)
    val scaleXAnimator =
      ObjectAnimator.ofFloat(animationView, "scaleX", 1f, 1.2f, 1f) // 创建缩放动画
    val scaleYAnimator =
      ObjectAnimator.ofFloat(animationView, "scaleY", 1f, 1.2f, 1f) // 创建缩放动画
    // The keyframes split the run into three equal parts: fade in, hold fully opaque, fade out, so
    // at 1500 ms each part spans about 500 ms of interpolated progress.
    val alphaAnimator =
      ObjectAnimator.ofFloat(
        animationView,
        "alpha",
        0f,
        1f,
        1f,
        0f
      ) // 创建透明度动画
    animatorSet = AnimatorSet()
    animatorSet?.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator, touchLocationAnimator)
    // Duration and interpolator set on the AnimatorSet are pushed to every child, overriding the
    // values given to the position animator above.
    animatorSet?.duration = selfDuration
    animatorSet?.interpolator = AccelerateDecelerateInterpolator()
    animatorSet?.addListener(object : AnimatorListenerAdapter() {
      // Also runs after a cancel, because Animator.cancel ends the animation, so the view is
      // removed either way; errors from removal or onComplete are swallowed.
      override fun onAnimationEnd(animation: Animator) {
        try {
          container.removeView(animationView) // 动画结束后从容器中移除飞行元素
          onComplete?.invoke() // 执行完成后回调
        } catch (_: Throwable) {
        }
      }
    })
    animatorSet?.start()
  }

  /**
   * 更新飞行元素的位置
   *
   * @param  flyingView 飞行元素
   * @param  animation 动画
   */
  private fun updatePosition(flyingView: View, animation: ValueAnimator) {
    val point = animation.animatedValue as PointF
    flyingView.x = point.x
    flyingView.y = point.y
  }

  /**
   * PointF 线性插值求值器
   */
  class PointFEvaluator : TypeEvaluator<PointF> {
    override fun evaluate(fraction: Float,
                          startValue: PointF,
                          endValue: PointF): PointF {
      // Linear blend: from (0,0) to (100,200) at fraction 0.25 gives (25,50); a new PointF is
      // returned on each call.
      val x = startValue.x + (endValue.x - startValue.x) * fraction
      val y = startValue.y + fraction * (endValue.y - startValue.y)
      return PointF(x, y)
    }
  }
}
