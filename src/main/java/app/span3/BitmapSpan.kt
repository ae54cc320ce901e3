/*
 * ImageSpan that draws its drawable vertically centered on the text center, which it works out
 * from the paint's font metrics.
 */
package app.span3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class BitmapSpan : ImageSpan {

    constructor(context: Context?, bitmap: Bitmap) : super(context, bitmap)

    constructor(drawableRes: Drawable) : super(drawableRes)

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val b = drawable
        val fm = paint.fontMetricsInt
        // The text center is the baseline plus (ascent + descent) / 2, and subtracting half the
        // drawable's bottom centers the image on it. For example, y 100, ascent -40, descent 10
        // and bottom 30 give 85 − 15 = 70.
        val transY =
            (y + y + fm.descent + fm.ascent).toFloat() / 2.toFloat() - b.bounds.bottom / 2
        // Save and restore keep the translation from leaking into later drawing on the canvas.
        canvas.save()
        canvas.translate(x, transY)
        b.draw(canvas)
        canvas.restore()
    }
}
