/*
 * Draws one rounded dash per page in a row. The selected dash is dp(12) wide in pointSelectColor,
 * and the others are dp(4) wide in pointColor, with dp(4) gaps between them. setCount hides the
 * view unless there are at least two pages, then remeasures and redraws it. The colour setters and
 * setSelected only redraw.
 */
package com.cydanix.view.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The page indicator of a banner: one short dash per page, the current one longer and in the
 * selected colour.
 */
class DashPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var pointColor = Color.parseColor("#80000000")
    private var pointSelectColor = Color.WHITE
    private var count = 0
    private var selected = 0

    fun setPointColor(color: Int) {
        pointColor = color
        invalidate()
    }

    fun setPointSelectColor(color: Int) {
        pointSelectColor = color
        invalidate()
    }

    fun setCount(count: Int) {
        this.count = count
        visibility = if (count > 1) VISIBLE else GONE
        requestLayout()
        invalidate()
    }

    fun setSelected(position: Int) {
        selected = position
        invalidate()
    }

    private fun dp(value: Float): Float = value * resources.displayMetrics.density

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is one long dash plus the short dashes and the gaps. With 3 pages at density 2
        // that gives 24 + 2·8 + 2·8 = 56 px, and a count of zero or less measures 0 wide.
        // resolveSize lets the parent's spec limit both sizes.
        val width = if (count <= 0) 0f else dp(12f) + (count - 1) * dp(4f) + (count - 1) * dp(4f)
        setMeasuredDimension(resolveSize(width.toInt(), widthMeasureSpec), resolveSize(dp(4f).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var x = 0f
        val h = height.toFloat()
        for (i in 0 until count) {
            val w = if (i == selected) dp(12f) else dp(4f)
            paint.color = if (i == selected) pointSelectColor else pointColor
            rect.set(x, 0f, x + w, h)
            // A corner radius of half the height turns each dash into a pill. If selected lies
            // outside 0 until count, every dash is drawn short.
            canvas.drawRoundRect(rect, h / 2, h / 2, paint)
            x += w + dp(4f)
        }
    }
}
