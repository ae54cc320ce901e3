/*
 * Draws a circular countdown: a semi-transparent dark disc whose elapsed sector is erased to show
 * what lies beneath. The elapsed arc is outlined in white and the remaining arc in yellow, both
 * starting at twelve o'clock and running clockwise. Callers pass elapsed time or a fraction, which
 * becomes a sweep angle and triggers a redraw.
 */
package com.cydanix.dranolor.dranolor_api.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.cydanix.dpToPxInt

import kotlin.math.min

class RoomRewardCountdownCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * Full countdown length in milliseconds (default 300000, five minutes); setPassTime divides by
     * it, so zero gives an infinite or NaN angle.
     */
    var duration: Long = 5 * 60 * 1000
    private val strokeWidth = 2.dpToPxInt().toFloat()
    private val transparentPaint = Paint().apply {
        isAntiAlias = true
        this.style = Paint.Style.FILL
        // CLEAR erases pixels already drawn under the shape instead of painting a color, which is
        // how the elapsed sector turns see-through.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val semiTransparentPaint = Paint().apply {
        isAntiAlias = true
        this.style = Paint.Style.FILL
        color = Color.parseColor("#99000000")
    }
    private val yellowStrokePaint = Paint().apply {
        isAntiAlias = true
        this.style = Paint.Style.STROKE
        color = Color.parseColor("#FFFF9C00")
        this.strokeWidth = this@RoomRewardCountdownCircleView.strokeWidth
    }
    private val whiteStrokePaint = Paint().apply {
        isAntiAlias = true
        this.style = Paint.Style.STROKE
        color = Color.WHITE
        this.strokeWidth = this@RoomRewardCountdownCircleView.strokeWidth
    }
    private val arcRect = RectF()
    private var sweepAngle = 0.0f

    init {
        if (isInEditMode) {
            // Gives the layout editor preview a visible 30-degree elapsed slice.
            sweepAngle = 30.0f
        }
        // Drawing into the view's own layer keeps the CLEAR sector from erasing anything outside
        // this view's drawing.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centered on the circle, so subtracting its width keeps it inside the
        // bounds: a 100x80 px view with a 4 px stroke gets radius (80 - 4) / 2 = 38.
        val radius = (min(width, height) - strokeWidth) / 2f
        val cx = width / 2f
        val cy = height / 2f

        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius)

        canvas.drawCircle(cx, cy, radius, semiTransparentPaint)
        // Clears the elapsed sector, then outlines elapsed part in white and remaining part in yellow
        canvas.drawArc(arcRect, -90f, sweepAngle, true, transparentPaint)
        canvas.drawArc(arcRect, -90f, sweepAngle, false, whiteStrokePaint)
        canvas.drawArc(arcRect, -90f + sweepAngle, 360f - sweepAngle, false, yellowStrokePaint)
    }

    fun setPassTime(passTime: Long) {
        // For example, 150000 ms passed of the 300000 ms default gives 0.5, half the circle
        // elapsed.
        setProgress(passTime.toFloat() / duration)
    }

    fun setProgress(progress: Float) {
        // Not clamped: 0 draws a full yellow ring, 1 a cleared disc with a white ring, and other
        // values sweep past these.
        sweepAngle = 360 * progress
        invalidate()
    }

}
