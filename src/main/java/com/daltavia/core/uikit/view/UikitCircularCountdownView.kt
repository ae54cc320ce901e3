/*
 * Draws a pie-style countdown: a filled background circle and, over it, a filled wedge from 12
 * o'clock whose sweep shrinks as progress goes from its start value to 1. startCountdown runs a
 * ValueAnimator from startProgress to 1 and writes each value into progress, which onDraw reads.
 * On every frame it passes the value to the callback and redraws. When the animation ends it sets
 * progress to 1, reports finished and hides the view.
 */
package com.daltavia.core.uikit.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.log6.LogUtil as LogUtils
class UikitCircularCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Color int 0 is fully transparent, so the background circle is invisible unless this value
     * changes.
     */
    private var bgColor: Int = 0 // 背景颜色
    private var progressColor: Int = Color.parseColor("#80000000") // 进度条颜色
    private var countdownDuration: Long = 5000L // 倒计时总时长（毫秒）
    private var startProgress: Float = 0f // 起始进度（0.0f-1.0f）

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = bgColor
        style = Paint.Style.FILL
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = progressColor
        style = Paint.Style.FILL
    }

    /**
     * Fraction of the countdown already elapsed; written by the animator and setStartProgress,
     * read by onDraw.
     */
    private var progress = 0f // 当前进度（0.0f-1.0f）
    private var animator: ValueAnimator? = null
    private var mRectF: RectF? = null

    init {
        backgroundPaint.color = bgColor
        progressPaint.color = progressColor
        progress = startProgress
    }

    /**
     * Returns false while the view is hidden, even if an animator is still running.
     */
    fun isCountingDown(): Boolean {
        return visibility == View.VISIBLE && animator != null && animator!!.isRunning
    }

    /**
     * Cancelling on detach stops frame updates from invalidating a view that is no longer
     * attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        LogUtils.d(TAG, "onDraw::progress:$progress")

        // 绘制背景
        canvas.drawCircle(width / 2f, height / 2f, width.coerceAtMost(height) / 2f, backgroundPaint)

        // 计算剩余进度
        val sweepAngle = 360f - progress * 360f

        // 绘制剩余进度区域
        if (mRectF == null) mRectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // The rect is made once from the size at the first draw and covers the whole view, so on a
        // non-square view the wedge is an oval while the background uses the smaller side.
        // Example: progress 0.25 gives a 270° sweep, so three quarters of the disc remain.
        mRectF?.let {
            canvas.drawArc(it, -90f, sweepAngle, true, progressPaint)
        }
    }

    fun setCountdownDuration(duration: Long) {
        this.countdownDuration = duration
    }

    fun setProgressColor(progressColor: Int) {
        this.progressColor = progressColor
        progressPaint.color = progressColor
    }

    /**
     * Sets both the animator's start value and the currently drawn value, so the next
     * startCountdown resumes from here.
     */
    fun setStartProgress(progress: Float) {
        startProgress = progress
        this.progress = progress
        invalidate()
    }

    fun startCountdown(action: (progress: Float, finished: Boolean) -> Unit) {
        if (visibility != VISIBLE) visibility = VISIBLE

        animator?.cancel()
        try {
            animator = ValueAnimator.ofFloat(startProgress, 1f).apply {
                // The duration is scaled to the part that remains: a start of 0.5 with a 5000 ms
                // total runs for 2500 ms.
                duration = ((1f - startProgress) * countdownDuration).toLong()
                addUpdateListener { animation ->
                    progress = animation.animatedValue as Float
                    LogUtils.d(TAG, "addUpdateListener::progress:$progress")
                    action(progress, false)
                    invalidate()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Pins progress at exactly 1 before the finished callback, then hides the
                        // view.
                        progress = 1f
                        action(progress, true)
                        visibility = GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                start()
            }
        } catch (e: Exception) {
            // A failure is only logged, and no countdown runs.
            LogUtils.d(TAG, "exception -> $e")
        }
    }

    /**
     * Cancelling a started ValueAnimator also runs its end listener, so the callback still
     * receives (1f, true).
     */
    fun stopCountdown() {
        animator?.cancel()
        visibility = GONE
    }

    companion object {
        private const val TAG = "CircularCountdownView"
    }
}
