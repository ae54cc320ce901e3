/*
 * Lets a view be dragged inside its parent by adding each raw finger delta to view.x and view.y,
 * then on release animates view.x so the view rests against the nearer horizontal edge with a 6dp
 * margin. No window parameters are needed: the start position and width are read from the view
 * when the finger lifts. ACTION_DOWN cancels a running snap, ACTION_MOVE drags, and ACTION_UP
 * records whether the movement passed the touch slop and starts the snap; onTouch returns that
 * flag. Each animation step is logged under the "mydata" tag.
 */
package com.cydanix.feature.echo.echo_api.other

import app.log6.LogUtil as DebugLog
import app.util7.ScreenUtils
import app.common3.AppGlobals as AppUtil

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

class FloatingUIOnTouchListener : View.OnTouchListener {

    private var downX = 0
    private var downY = 0
    private var upX = 0
    private var upY = 0
    private var currentX = 0
    private var currentY = 0
    private var mClick = false
    private var mAnimator: ValueAnimator? = null
    private var mSlop = ViewConfiguration.get(AppUtil.appContext).getScaledTouchSlop()

    /**
     * 取消动画
     */
    private fun cancelAnimator() {
        if (mAnimator != null && mAnimator!!.isRunning) {
            mAnimator?.cancel()
        }
    }

    /**
     * 创建动画
     */
    private fun createAnimator(view: View) {

        // 起始x位置
        val startX = view.x.toInt()

        // 左边固定距离6Dp
        val endMargin = ScreenUtils.dp2px(6F)
        // 屏幕宽度，如果手机系统获取是0，部分手机会出现获取不到的情况
        val screenWidth =  if (ScreenUtils.getScreenWidth(view.context) != 0) ScreenUtils.getScreenWidth(view.context) else 1080

        // 结束x位置,左边固定距离6Dp
        var endX = endMargin
        // view.x is relative to the parent, while screenWidth covers the whole screen, so this
        // test treats the parent as screen-wide. Example: screenWidth 1080, width 150 and startX
        // 300 give 750, which is not over 1080, so the view snaps to endMargin.
        if ((startX * 2 + view.width) > screenWidth) {
            endX = screenWidth - view.width - endMargin
        }

        DebugLog.d("mydata", "startX:$startX,endX:$endX")
        // Animates integers, so the view lands on whole-pixel positions.
        mAnimator = ObjectAnimator.ofInt(startX, endX)
        mAnimator?.duration = 200
        mAnimator?.addUpdateListener(ViewXUpdateListener(view))
        mAnimator?.addListener(object : AnimatorListenerAdapter() {
            // Also runs after cancel(), so a new press that stops the snap still leaves mAnimator
            // null for the next release.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                DebugLog.d("mydata", "onAnimationEnd")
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
        if (mAnimator != null) {
            mAnimator?.removeAllUpdateListeners()
        }
        if (mAnimator != null) {
            mAnimator?.removeAllListeners()
        }
        // A null mAnimator is what lets ACTION_UP start the next snap.
        mAnimator = null
    }

    /**
     * Holds only the target view and writes each animated value into view.x; y is never animated.
     */
    private class ViewXUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            DebugLog.d("mydata", "addUpdateListener")
            val value = (animation.animatedValue as Int).toFloat()
            view.x = value
        }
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
                // 触摸移动过程中，更新视图位置
                val x = motionEvent.rawX.toInt()
                val y = motionEvent.rawY.toInt()
                val paramX = x - currentX
                val paramY = y - currentY
                currentX = x
                currentY = y
                // Setting view.x and view.y changes the translation. Only x is corrected
                // afterwards; y stays where the finger left it.
                view.x = view.x + paramX
                view.y = view.y + paramY
            }

            MotionEvent.ACTION_UP -> {
                upX = motionEvent.rawX.toInt()
                upY = motionEvent.rawY.toInt()
                // True when either axis moved more than mSlop pixels from the press point.
                mClick = (Math.abs(upX - downX) > mSlop
                        || Math.abs(upY - downY) > mSlop)
                // If a snap is still running, this release does not start another one.
                if (mAnimator == null) {
                    // 展示动画
                    createAnimator(view)
                }
            }

            else -> {
                // ACTION_CANCEL and other actions clear the flag without snapping.
                mClick = false
            }
        }
        return mClick // 返回 true 时表示拦截触摸事件，即不会将事件传递给下层视图
    }
}
