/*
 * Lets a view shown through WindowManager be dragged by shifting layoutParams.x and y, then on
 * release animates x so the view rests against the nearer screen edge with a 6dp margin.
 * ACTION_DOWN cancels any running snap and records the start point. ACTION_MOVE adds the raw delta
 * since the previous event and calls updateViewLayout. ACTION_UP sets mClick when the finger moved
 * beyond the system touch slop and starts the snap animation; onTouch returns that flag.
 */
package com.cydanix.feature.echo.echo_api.other

import app.util7.ScreenUtils
import app.common3.AppGlobals as AppUtil

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager

/**
 * viewWidth is used instead of measuring the view, so it must match the view's real pixel width
 * for the edge target to be correct.
 */
class FloatingOnTouchListener(
    private val layoutParams: WindowManager.LayoutParams,
    val viewWidth: Int,
    private val windowManager: WindowManager?
) : View.OnTouchListener {
    /**
     * Raw screen coordinates of press and release, compared with mSlop to tell a drag from a tap.
     */
    private var downX = 0
    private var downY = 0
    private var upX = 0
    private var upY = 0
    /**
     * Last raw position seen, so each MOVE applies only the delta since the previous event.
     */
    private var currentX = 0
    private var currentY = 0
    private var mClick = false
    private var mAnimator: ValueAnimator? = null
    /**
     * System touch slop in pixels; a movement up to this distance on both axes counts as no drag.
     */
    private var mSlop = ViewConfiguration.get(AppUtil.appContext).getScaledTouchSlop()

    /**
     * 取消动画
     */
    private fun cancelAnimator() {
        // cancel() also triggers onAnimationEnd, which releases the animator, so the next
        // ACTION_UP can build a new one.
        if (mAnimator != null && mAnimator!!.isRunning) {
            mAnimator?.cancel()
        }
    }

    /**
     * 创建动画
     */
    private fun createAnimator(view: View) {
        // 起始x位置
        val startX = layoutParams.x
        // 结束x位置,左边固定距离6Dp
        val endMargin: Int = ScreenUtils.dp2px(6F)
        // 屏幕宽度，如果手机系统获取是0，部分手机会出现获取不到的情况
        val screenWidth =
            if (ScreenUtils.getScreenWidth(view.context) != 0) ScreenUtils.getScreenWidth(view.context) else 1080
        var endX = endMargin
        // Tests whether the view's centre is right of the screen's middle. Example: screenWidth
        // 1080 and viewWidth 200; startX 500 gives 1200 > 1080, so the view snaps right to
        // 1080-200-margin, while startX 400 gives 1000, so it snaps left to the margin.
        if ((startX * 2 + viewWidth) > screenWidth) {
            endX = screenWidth - viewWidth - endMargin
        }
        // ofInt animates plain integers with no target object; the update listener copies each
        // value into layoutParams.x.
        mAnimator = ObjectAnimator.ofInt(startX, endX)
        mAnimator?.duration = 200
        mAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = (animation.animatedValue as Int)
                layoutParams.x = value
                //如果控件已经被销毁，则不用更新
                if (view.isAttachedToWindow) {
                    windowManager?.updateViewLayout(view, layoutParams)
                }
            }
        })
        mAnimator?.addListener(object : AnimatorListenerAdapter() {
            // Runs both on normal finish and after cancel.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // 释放动画
                releaseAnimator()
            }
        })
        mAnimator?.start()
    }

    /**
     * 释放动画
     */
    private fun releaseAnimator() {
        // A null mAnimator is the signal ACTION_UP checks before starting a new snap.
        if (mAnimator != null) {
            mAnimator?.removeAllUpdateListeners()
        }
        if (mAnimator != null) {
            mAnimator?.removeAllListeners()
        }
        mAnimator = null
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // 取消滚动动画
                cancelAnimator()
                currentX = motionEvent.rawX.toInt()
                currentY = motionEvent.rawY.toInt()
                downX = motionEvent.rawX.toInt()
                downY = motionEvent.rawY.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                // 触摸移动过程中，更新悬浮窗口的布局参数
                val x = motionEvent.rawX.toInt()
                val y = motionEvent.rawY.toInt()
                val paramX = x - currentX
                val paramY = y - currentY
                currentX = x
                currentY = y
                // Mutates the same LayoutParams object passed to the constructor, so the drag and
                // the snap share one position.
                layoutParams.x += paramX
                layoutParams.y += paramY
                windowManager?.updateViewLayout(view, layoutParams)
            }

            MotionEvent.ACTION_UP -> {
                upX = motionEvent.rawX.toInt()
                upY = motionEvent.rawY.toInt()
                // True when either axis moved more than mSlop pixels from the down point, that is,
                // for a drag.
                mClick = (Math.abs(upX - downX) > mSlop
                        || Math.abs(upY - downY) > mSlop)
                // If a snap is still running, this release does not start another one.
                if (mAnimator == null) {
                    // 展示动画
                    createAnimator(view)
                }
            }

            else -> {
                // Other actions, such as ACTION_CANCEL, clear the flag and leave the view where it
                // was, with no snap.
                mClick = false
            }
        }
        return mClick // 返回 true 时表示拦截触摸事件，即不会将事件传递给下层视图
    }
}
