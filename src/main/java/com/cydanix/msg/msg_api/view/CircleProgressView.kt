/*
 * Draws a progress ring as an arc. The arc starts at 12 o'clock and sweeps clockwise by progress ×
 * 360 degrees. AudioRecordButton sets the fraction and the color. The values are not clamped.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.cydanix.dp2px
import com.cydanix.msg.msg_api.R

class CircleProgressView : View {

    private var progress = 0f
    /**
     * 4 dp in pixels. The same value sets the paint width and the arc inset.
     */
    private var strokeWidth = dp2px(4f).toFloat()
    /**
     * Read again on every draw; assigning it does not redraw, so it shows on the next invalidate,
     * such as from setProgress.
     */
    var progressColor = resources.getColor(R.color.record_progress)

    private var paint: Paint? = null

    /**
     * All three constructors build the same round-capped stroke paint.
     */
    constructor(context: Context?) : super(context) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = progressColor
            strokeWidth = this@CircleProgressView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }
    }

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = progressColor
            strokeWidth = this@CircleProgressView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }
    }

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = progressColor
            strokeWidth = this@CircleProgressView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint?.let { p ->
            p.color = progressColor
            // The oval is inset by half the stroke so the line stays inside the view. For example,
            // a width of 100 with a stroke of 8 gives an oval from 4 to 96, and a progress of 0.25
            // sweeps 90 degrees, ending at 3 o'clock.
            canvas.drawArc(
                (strokeWidth / 2), (strokeWidth / 2),
                (width - strokeWidth / 2), (height - strokeWidth / 2),
                -90f, progress * 360, false, p
            )
        }
    }

    /**
     * Expects a fraction where 1 is a full circle, then requests a redraw.
     */
    fun setProgress(percent: Float) {
        this.progress = percent
        invalidate()
    }
}
