/*
 * Each of the four properties stores its value and calls invalidate, so the next onDraw repaints
 * with it; onDraw holds no state of its own, reusing one Paint and one RectF on every frame.
 */
package com.daltavia.business.gift.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The ring around the repeat-send button: a full ring in normalColor with an arc of `progress`
 * degrees (0..360, clockwise from the top) in progressColor.
 */
class GiftCircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val oval = RectF()

    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var progressColor: Int = Color.parseColor("#FFD54F")
        set(value) {
            field = value
            invalidate()
        }
    var normalColor: Int = Color.parseColor("#33FFFFFF")
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Default is 3 dp truncated to whole pixels, e.g. density 2.75 gives 8.25, stored as 8.
     */
    var progressStrokeWidth: Int = (3 * resources.displayMetrics.density).toInt()
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insets the oval by half the stroke so the stroke stays inside the view; an 8 px stroke
        // on a 100 px view gives an oval from 4 to 96.
        val half = progressStrokeWidth / 2f
        oval.set(half, half, width - half, height - half)
        paint.strokeWidth = progressStrokeWidth.toFloat()
        paint.color = normalColor
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = progressColor
        canvas.drawArc(oval, -90f, progress, false, paint)
    }
}
