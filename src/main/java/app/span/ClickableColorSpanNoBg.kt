/*
 * Like ClickableColorSpan but leaves the background color untouched; the base class's underline
 * and link color are never applied.
 */
package app.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class ClickableColorSpanNoBg(private var color: Int, private var bold: Boolean = false) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        if (bold) {
            ds.strokeWidth = 2f
            ds.style = Paint.Style.FILL_AND_STROKE
        }
    }
}
