/*
 * Draws a circular countdown ring: a full circle in the back paint, then the progress paint
 * sweeping from the top over the part of the progress already used up. The ring's bounds come from
 * the measured width on every measure and size change, inset by the stroke width. Progress is set
 * either directly with setProgress or through a linear ValueAnimator, which writes the same field
 * and redraws on each frame. rest cancels a running animation and puts the ring back to its
 * untouched state.
 */
package com.cydanix.dranolor.dranolor_api.family.redpackage

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.cydanix.DisplayUtils
import com.cydanix.dpToPxInt

class FamilyRPProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Only one animator is kept; starting a new animation or calling rest cancels the running one,
     * so two animators never write progress at once.
     */
    private var valueAnimator: ValueAnimator? = null

    private var progressStrokePaint: Paint? = null
    private var backSolidPaint: Paint? = null
    /**
     * A percentage; 100 draws no progress arc and 0 draws a full circle. It starts at 100 from
     * initPaint, so nothing shows until progress is set.
     */
    private var mCurrentProgress = 0
    private var mWidth: Int = 0
    private var rectF: RectF? = null
    private var mCircleWidth = 0f
    private var topArcColor = 0
    private var bottomArcColor = 0

    init {
        initPaint()
        if (isInEditMode) {
            mWidth = dpToPxInt(80)
            updateSize()
            setProgress(37)
        }
    }

    private fun initPaint() {
        mCurrentProgress = 100
        topArcColor = Color.parseColor("#FF4848")
        bottomArcColor = Color.parseColor("#A4A4A4")
        mCircleWidth = DisplayUtils.dp2px(3.0f).toFloat()
        backSolidPaint = Paint().apply { this.isAntiAlias = true }
        backSolidPaint?.style = Paint.Style.STROKE
        backSolidPaint?.strokeCap = Paint.Cap.ROUND
        backSolidPaint?.isDither = true
        backSolidPaint?.color = bottomArcColor
        backSolidPaint?.strokeWidth = mCircleWidth
        progressStrokePaint = Paint().apply { this.isAntiAlias = true }
        progressStrokePaint?.style = Paint.Style.STROKE
        progressStrokePaint?.strokeCap = Paint.Cap.ROUND
        progressStrokePaint?.isDither = true
        progressStrokePaint?.color = topArcColor
        progressStrokePaint?.strokeWidth = mCircleWidth
        rectF = RectF()
    }

    private fun updateSize() {
        // Width is used for both sides, so the ring stays square even if height differs. Example:
        // width 80 and stroke 3 gives a box from 3 to 77.
        rectF?.set(mCircleWidth, mCircleWidth, (mWidth - mCircleWidth), (mWidth - mCircleWidth))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val circlePaint = backSolidPaint
        val progressPaint = progressStrokePaint
        rectF?.let {
            circlePaint?.let { paint ->
                canvas.drawArc(it, 0f, 360f, false, paint)
            }
            progressPaint?.let { paint ->
                // Sweep backwards from the top by the part of the progress already used up
                val angle = -(100 - mCurrentProgress) * 1.0f / 100 * 360
                canvas.drawArc(it, -90f, angle, false, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth
        updateSize()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = measuredWidth
        updateSize()
    }

    fun rest() {
        // Resets progress before cancelling, so the ring shows no progress arc even when no
        // animation was running.
        setProgress(100)
        if (valueAnimator?.isRunning == true) {
            valueAnimator?.cancel()
        }
    }

    fun setProgress(progress: Int) {
        mCurrentProgress = progress
        invalidate()
    }

    fun startAnimationProgress(progress: Int, end_progress: Int, duration: Int) {
        // Cancel first so the old animator's update listener stops writing progress.
        if (valueAnimator?.isRunning == true) {
            valueAnimator?.cancel()
        }
        // Progress is set at once so the first frame starts from the start value, not the old
        // progress.
        mCurrentProgress = progress
        valueAnimator = ValueAnimator.ofInt(progress, end_progress).apply {
            this.duration  = duration.toLong()
        }
        valueAnimator?.addUpdateListener {
            mCurrentProgress = it.animatedValue as Int
            invalidate()
        }
        valueAnimator?.interpolator = LinearInterpolator()
        valueAnimator?.start()
    }
}
