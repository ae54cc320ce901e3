/*
 * Draws a stroked ring that starts full at 12 o'clock and shrinks as a countdown advances.
 * startCountDown builds a linear ValueAnimator from 0 to 100 over the given number of seconds.
 * Each frame turns the value into degrees in mCurrentProgress, redraws, and passes the raw 0–100
 * value to the listener; when the run ends, the listener receives the last value. onLayout
 * rebuilds the arc rect from the size and ring width. changeProgress and updateProgress write the
 * same degree field directly.
 */
package com.daltavia.core.uikit.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class UikitCountDownCircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    /**
     * Both callbacks receive values on the animator's 0–100 scale.
     */
    interface CountdownListener {

        fun onCountdownProgress(countdown: Float)

        fun onCountdownFinished(countdown: Float)
    }

    private var mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // view的宽高
    private var mWidth = 0
    private var mHeight = 0

    // 绘制圆环的宽度
    private var mRingWidth = 5f

    // 绘制圆环的矩形区域
    private var mRectF = RectF()

    // 圆环颜色
    private var mRingColor = 0

    // 当前进度
    private var mCurrentProgress = 0f

    /**
     * Duration in seconds.
     */
    private var mCountdownTime = 60L

    private var mValueAnimator: ValueAnimator? = null

    private var mListener: CountdownListener? = null

    /**
     * The 0–100 range lets values read as percent, the linear interpolator makes the ring shrink
     * at a constant rate, and repeatCount 0 runs the animation once.
     */
    private fun getValueAnimator(value: Long): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 100f).apply {
            duration = value
            interpolator = LinearInterpolator()
            repeatCount = 0
        }
    }

    /**
     * 更新进度
     */
    fun changeProgress(percent: Float) {
        // Takes a 0..1 fraction, unlike the 0–100 animator values: 0.25 becomes 90°, and the
        // animator is then moved to the same fraction.
        mCurrentProgress = 360 * percent

        // 重绘
        postInvalidate()

        // API 22 起可设置动画进度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mValueAnimator?.setCurrentFraction(percent)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPaint.color = mRingColor
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = mRingWidth
        // A negative sweep draws counter-clockwise from the top: 0° elapsed gives -360 (a full
        // ring), and 90° gives -270.
        canvas?.drawArc(mRectF, -90f, mCurrentProgress - 360, false, mPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mWidth = measuredWidth
        mHeight = measuredHeight
        // The ring is inset by half its width so the stroke stays inside the view: a 100px view
        // with a 5px ring gives 2.5..97.5.
        mRectF = RectF(
            0f + mRingWidth / 2,
            0f + mRingWidth / 2,
            mWidth - mRingWidth / 2,
            mHeight - mRingWidth / 2
        )
    }

    fun pauseCountDown() {
        mValueAnimator?.pause()
    }

    fun resumeCountDown() {
        mValueAnimator?.resume()
    }

    /**
     * 设置监听
     */
    fun setListener(listener: CountdownListener) {
        mListener = listener
    }

    /**
     * 设置圆环颜色
     */
    fun setRingColor(ringColor: Int) {
        mRingColor = ringColor
    }

    /**
     * 设置圆环的宽度
     */
    fun setRingWidth(ringWidth: Float) {
        mRingWidth = ringWidth
    }

    /**
     * 设置倒计时总时长（秒）并开始倒计时
     */
    fun startCountDown(countdownTime: Long) {
        mCountdownTime = countdownTime
        this.mValueAnimator?.cancel()
        // Seconds are converted to milliseconds: 60 becomes 60000 ms.
        mValueAnimator = getValueAnimator(mCountdownTime * 1000).apply {
            addUpdateListener { animation ->
                val progress = (animation?.animatedValue as? Float) ?: 0f
                // Percent to degrees: 50 becomes 180°.
                mCurrentProgress = 360 * (progress / 100)
                invalidate()
                mListener?.onCountdownProgress(progress)
            }
        }
        mValueAnimator?.start()
        mValueAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // cancel also runs this, so stopCountDown reports finished with the value reached at
            // that point.
            override fun onAnimationEnd(animation: Animator) {
                val progress = (mValueAnimator?.animatedValue as? Float) ?: 0f
                mListener?.onCountdownFinished(progress)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }

    fun stopCountDown() {
        mValueAnimator?.cancel()
    }

    /**
     * 更新进度
     */
    fun updateProgress(progress: Float) {
        // Takes raw degrees, unlike changeProgress: 180 leaves half the ring drawn (a sweep of
        // -180).
        mCurrentProgress = progress
        postInvalidate()
    }

    init {
        // 抗锯齿
        mPaint.isAntiAlias = true
        // 确保 onDraw 会被调用
        setWillNotDraw(false)
    }
}
