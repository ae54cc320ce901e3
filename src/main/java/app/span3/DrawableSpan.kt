/*
 * ImageSpan that centers its drawable vertically. getSize rewrites the line's font metrics around
 * the text center so that the line is sized to the drawable, and draw then places the drawable
 * midway between the line's top and bottom.
 */
package app.span3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class DrawableSpan : ImageSpan {

    constructor(context: Context, bitmap: Bitmap) : super(context, bitmap)

    constructor(drawable: Drawable) : super(drawable)

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val b = drawable
        paint.fontMetricsInt// 获取文本的尺寸全家桶

        //获取Drawable的高度
        val drHeight = b.bounds.height()
        //算出图文共存时，图片显示的位置
        val y = top + (bottom - top - drHeight) / 2
        // y is the top of a box centered between top and bottom: with top 0, bottom 60 and a
        // drawable height of 30, y is 15, leaving 15 px above and 15 px below.
        canvas.save()
        canvas.translate(x, y.toFloat())
        b.draw(canvas)
        canvas.restore()
    }

    /**
     * 计算文本尺寸
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        // fm is null when the layout asks only for the width, and then the metrics are left alone.
        if (fm != null) {
            val fmPaint = paint.fontMetricsInt// 获取文本的尺寸全家桶

            val fontHeight = fmPaint.bottom - fmPaint.ascent//原本字体的高度
            val drHeight = rect.height()//drawble的高度
            val centerY = fmPaint.descent + fmPaint.ascent
            // Metrics are centered on (ascent + descent) / 2 and span the drawable's height;
            // ascent -40, descent 10 and height 30 give a center of -15, so top and ascent are -30
            // while bottom and descent are 0.
            fm.top = centerY / 2 - drHeight / 2
            fm.ascent = centerY / 2 - drHeight / 2
            fm.bottom = centerY / 2 + drHeight / 2
            fm.descent = centerY / 2 + drHeight / 2
        }
        // The width reported to the layout is the drawable's right bound, which equals its width
        // when the bounds start at 0.
        return rect.right
    }
}
