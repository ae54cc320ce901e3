/*
 * Helpers that build and run simple view animations: a configurable float ObjectAnimator, plus
 * alpha fades driven by ViewPropertyAnimator. The two fades work as a pair. fadeIn resets alpha to
 * 0 and makes the view visible before animating up. fadeOut animates down and, once finished,
 * applies the requested visibility and sets alpha back to 1 whatever endAlpha was, so a later
 * plain visibility change shows the view opaque.
 */
package com.cydanix

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

object AnimationHelper {

    /**
     * 创建ObjectAnimator动画
     *
     * @param target 目标对象
     * @param propertyName 属性名
     * @param count 重复次数
     * @param mode 重复模式
     * @param time 动画持续时间
     * @param interpolator 插值器
     * @param start 起始值到结束值的数组
     * @return 返回ObjectAnimator对象，目标对象为空时返回null
     */
    @JvmStatic
    @SuppressLint("ObjectAnimatorBinding")
    fun createObjectAnimator(
        target: Any?, propertyName: String, count: Int?, mode: Int?,
        time: Long?, interpolator: Interpolator?, vararg start: Float
    ): ObjectAnimator? {
        val animator: ObjectAnimator
        if (target == null) return null
        else {
            // Any null argument falls back: the duration to 2000 ms, the repeat count and mode to
            // ObjectAnimator's own defaults, and the interpolator to a LinearInterpolator. For
            // example, passing only a target, a property name and 0f, 1f gives a 2-second linear
            // tween that does not repeat.
            animator = ObjectAnimator.ofFloat(target, propertyName, *start)
            animator.duration = time ?: 2000L
            count?.run { animator.repeatCount = this }
            mode?.run { animator.repeatMode = this }
            animator.interpolator = interpolator ?: LinearInterpolator()
        }
        return animator
    }

    // 完全隐藏或者显示
    private fun setVisibilityAndAlpha(it: View, it2: Int) {
        it.visibility = it2
        it.alpha = 1f
    }

    private fun noOp() {}

    /**
     * 显示过程
     * @param endAlpha 结束时的透明度
     */
    fun fadeIn(view: View, duration: Long = 200, endAlpha: Float = 1f): ViewPropertyAnimator {
        // Starting from 0 makes each fade-in begin fully transparent, even if the view was already
        // partly visible.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        return view
            .animate()
            .alpha(endAlpha)
            .setDuration(duration)
            .withEndAction { noOp() }
    }

    /**
     * 隐藏过程
     * @param endAlpha 结束时的透明度
     */
    fun fadeOut(
        view: View,
        duration: Long = 200,
        endVisibility: Int = View.GONE,
        endAlpha: Float = 0f
    ): ViewPropertyAnimator {
        return view
            .animate()
            .alpha(endAlpha)
            .setDuration(duration)
            .withEndAction { setVisibilityAndAlpha(view, endVisibility) }
    }
}
